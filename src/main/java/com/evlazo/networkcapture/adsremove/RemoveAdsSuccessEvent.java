package com.evlazo.networkcapture.adsremove;

/**
 * Posted through EventBus once ads are removed.
 */
public class RemoveAdsSuccessEvent {
}
