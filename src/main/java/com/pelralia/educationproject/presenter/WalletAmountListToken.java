/*
 * A Gson TypeToken that captures List<String> so WalletInfoObserver can parse AmountList; owner is
 * only held.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class WalletAmountListToken extends TypeToken<List<String>> {
    final WalletInfoObserver owner;
    WalletAmountListToken(WalletInfoObserver walletInfoObserver) {
        super();
        owner = walletInfoObserver;
    }
}
