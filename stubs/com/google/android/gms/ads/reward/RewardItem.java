package com.google.android.gms.ads.reward;

/** Stand-in for AdMob's reward. */
public interface RewardItem { }
