package com.syneno.instapicframe.help;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.syneno.instapicframe.R;

/**
 * The frames editor's how-to, opened once after the first photos are picked: a page of hints and
 * a button that closes it.
 */
public class DefaultIntro extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_intro);
        findViewById(R.id.intro_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
