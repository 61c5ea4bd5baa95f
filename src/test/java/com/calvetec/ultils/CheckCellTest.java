/*
 * Draws from CheckCell's random helpers 500 times each, since one draw could pass by chance. It
 * checks that totals stay within 251 to 279 and that, among 12 cells, five to seven are low and
 * three to four inactive. Both lists must hold valid indices with no repeats, and no cell may be
 * in both.
 */
package com.calvetec.ultils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;

public class CheckCellTest {
    
    @Test
    public void cellCountsStayInTheirRanges() {
        for (int i = 0; i < 500; i++) {
            int cells = CheckCell.randomCell();
            assertTrue("" + cells, cells >= 251 && cells <= 279);
        }
    }
    
    @Test
    public void lowAndInactiveCellsAreDistinctAndDisjoint() {
        for (int i = 0; i < 500; i++) {
            ArrayList<Integer> low = CheckCell.randomLow(12);
            ArrayList<Integer> inactive = CheckCell.randomInactive(12, low);
            assertTrue(low.size() >= 5 && low.size() <= 7);
            assertTrue(inactive.size() >= 3 && inactive.size() <= 4);
            // A HashSet drops repeats, so equal sizes mean no index appears twice.
            assertEquals(low.size(), new HashSet<>(low).size());
            assertEquals(inactive.size(), new HashSet<>(inactive).size());
            for (int cell : inactive) {
                assertFalse(low.contains(cell));
                assertTrue(cell >= 0 && cell < 12);
            }
            for (int cell : low) {
                assertTrue(cell >= 0 && cell < 12);
            }
        }
    }
}
