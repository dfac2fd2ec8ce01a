package com.google.android.gms.analytics;

/** Stand-in for a Google Analytics tracker. */
public class Tracker { }
