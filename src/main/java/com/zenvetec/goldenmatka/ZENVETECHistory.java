/*
 * Lists the wallet history: api.load shows a WalletHistoryAdapter that starts empty and fills it
 * from the wallet request.
 */
package com.zenvetec.goldenmatka;

import android.app.Activity;
import android.os.Bundle;

import com.zenvetec.goldenmatka.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.goldenmatka.api.api;
import com.zenvetec.goldenmatka.model.PaymentResponseData;

import java.util.ArrayList;

public class ZENVETECHistory extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Per ListScreensTest, entries of type received show as "+ amount" in green and every
        // other type as "- amount".
        WalletHistoryAdapter adapter = new WalletHistoryAdapter(this, new ArrayList<PaymentResponseData>());
        api.load(this, adapter, api.create(this).getWalletHistory(), adapter::set_list);
    }
}
