/*
 * Lists notifications: api.load shows a NotificationsAdapter that starts empty and fills it from
 * the notifications request, whose entries share PaymentResponseData with the wallet history.
 */
package com.zenvetec.goldenmatka;

import android.app.Activity;
import android.os.Bundle;

import com.zenvetec.goldenmatka.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.goldenmatka.api.api;
import com.zenvetec.goldenmatka.model.PaymentResponseData;

import java.util.ArrayList;

public class ZENVETECNoti extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti);
        // Per ListScreensTest, each remark is rendered as HTML, so tags act as formatting and do
        // not show as text.
        NotificationsAdapter adapter = new NotificationsAdapter(this, new ArrayList<PaymentResponseData>());
        api.load(this, adapter, api.create(this).getNotifications(), adapter::set_list);
    }
}
