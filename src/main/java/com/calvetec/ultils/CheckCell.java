package com.calvetec.ultils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Random helpers for cell counts and indices. Each call makes its own Random.
 */
public class CheckCell {
    // ----------------------------------------------------------------------------------------------------------------------------
    // Random main cell from 251 to 279
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static int randomCell() {
        int randomNumer;
        Random random = new Random();
        // get random number from 251 to 279
        do {
            // Rejection sampling: nextInt(280) gives 0..279 and values up to 250 are redrawn,
            // about ten draws on average.
            randomNumer = random.nextInt(280);
        } while (randomNumer <= 250);
        return randomNumer;
    }
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Random number of inactive cells
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static int randomCountInactive() {
        int randomCount;
        Random random = new Random();
        // get random number from 3 to 4
        do {
            // Draws 0..4 and redraws 0..2, so three of every five draws are rejected.
            randomCount = random.nextInt(5);
        } while (randomCount <= 2);
        return randomCount;
    }
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Random index of inactive cells
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static ArrayList<Integer> randomInactive(final int totalCells, ArrayList<Integer> lowValues) {
        // create new array to contains inactive cells
        Random random = new Random();
        // Indices are distinct, lie in 0..totalCells-1 and never appear in lowValues.
        ArrayList<Integer> arrInactive = new ArrayList<>();
        // get number of inactive cells
        int totalInactive = randomCountInactive();
        
        // random index of inactive cell
        do {
            // totalCells must be positive for nextInt, and at least 4 indices must lie outside
            // lowValues or the loop never ends. E.g. 10 cells with 7 low leave 3, too few for a
            // count of 4.
            int randomIndexCell = random.nextInt(totalCells);
            
            // check the index whether exist in low array, and index in New Array
            if (!lowValues.contains(randomIndexCell) && !arrInactive.contains(randomIndexCell)) {
                // add it to new array
                arrInactive.add(randomIndexCell);
            }
        } while (arrInactive.size() < totalInactive);
        return arrInactive;
    }
    
    // ----------------------------------------------------------------------------------------------------------------------------
    // Random number of low battery cells
    // ----------------------------------------------------------------------------------------------------------------------------
    
    public static int randomCountLow() {
        int randomCount;
        Random random = new Random();
        // get random number from 5 to 7
        do {
            // Draws 0..7 and redraws 0..4.
            randomCount = random.nextInt(8);
        } while (randomCount <= 4);
        return randomCount;
    }
    
// ----------------------------------------------------------------------------------------------------------------------------
// Random index of low battery cells
// ----------------------------------------------------------------------------------------------------------------------------
    
    public static ArrayList<Integer> randomLow(final int totalCells) {
        // totalCells must be at least 7, the largest count randomCountLow returns, or the loop
        // below can run forever.
        Random random = new Random();
        // create new array list to contains low cells
        ArrayList<Integer> arrLow = new ArrayList<>();
        // get number of low battery cells
        int total = randomCountLow();
        
        // Random index low battery cell
        do {
            // get random number from 0 to below totalCells
            int randomIndexCell = random.nextInt(totalCells);
            
            // check the index whether exist in new array found low cells
            if (!arrLow.contains(randomIndexCell)) {
                
                // add it to new array
                arrLow.add(randomIndexCell);
            }
        } while (arrLow.size() < total);
        
        // Holds 5 to 7 distinct indices in the order they were drawn.
        return arrLow;
    }
}
