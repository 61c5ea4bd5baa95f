package com.master.sdknew.helper;

/**
 * Stand-in for the ad service's load listener: the three callbacks that MaiActivity overrides.
 */
public interface CleanLoadListener {

    void OnFinishedExcuteListener();

    void OnFinishedListener();

    void OnErrorListener();
}
