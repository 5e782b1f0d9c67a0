/*
 * Click listener for one option of e_2: if index differs from adapter.c, adapter.b[index] divided
 * by 100 is passed as speed to StyledPlayerControlView.b, and q0 is dismissed in every case.
 */
package app.listener;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.e_2 adapter;
    public final int index;

    public PlaybackSpeedClickListener(StyledPlayerControlView.e_2 adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        final StyledPlayerControlView.e_2 adapter = this.adapter;
        final int index = this.index;
        // Applies the picked option unless it is already selected, then closes the popup.
        if (index != adapter.c) {
            // Stored values are hundredths; e.g. 150 becomes 1.5f.
            float speed = adapter.b[index] / 100.0F;
            StyledPlayerControlView.b(adapter.this$0, speed);
        }
        final StyledPlayerControlView pc = adapter.this$0;
        pc.q0.dismiss();
    }
}
