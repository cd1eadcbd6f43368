/*
 * Answers VIP ownership from the shared holder, querying billing only when refresh is set or
 * nothing is cached; the callback runs at once on the calling thread.
 */
package com.lorvidor.vpn.common.TooDefinedDatabases;

import android.content.Context;

import java.util.function.Consumer;

import stub.BillingService;

public class ColsSoccerChromatic_2 {

    /** Asks the billing service for the VIP subscription when refresh or no answer is kept. */
    public static void BayerPolicyCoordinator(Context context, boolean refresh, Consumer<Boolean> callback) {
        com.lorvidor.vpn.common.AloneWeightDictionaries.ColsSoccerChromatic_2 vip =
                com.lorvidor.vpn.common.AloneWeightDictionaries.ColsSoccerChromatic_2.YelpQualityClinical();
        // For example, a first call queries billing, and later calls with refresh false reuse that
        // answer.
        if (refresh || vip.owned == null) {
            vip.owned = BillingService.isVipOwned();
        }
        // A null callback still fills the cache.
        if (callback != null) {
            callback.accept(vip.owned);
        }
    }
}
