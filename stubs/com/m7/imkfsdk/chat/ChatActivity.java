// Stand-in for the chat screen of the 7moor customer-service SDK (com.m7.imkfsdk): a plain activity
// that names the entrance it was opened for; no agent answers here.
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String node = getIntent().getStringExtra("currentNodeId");
        text.setText(node == null ? "客服会话" : "客服会话：" + node);
        setContentView(text);
    }
}
