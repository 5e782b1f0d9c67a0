/*
 * Turns touches on an 11-cell score row into a chosen score, or passes the whole event to
 * RankFragment.handleTouch when kind is 0. For other kinds, on down or move the touched cell's
 * adapter data becomes the score, and a change is written to the view and reported to
 * scoreChangeListener. The same pass moves and restyles the floating current-score label. It also
 * notifies all eleven cells with a payload and replaces the row background with a bar filled up to
 * the touched cell. For these kinds every event is reported as consumed.
 */
package app.score

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.meta.box.party.R
import com.meta.box.ui.editorschoice.top.RankFragment
import com.meta.box.ui.view.NumScoreView

/**
 * Touch listener shared by [RankFragment] (kind 0) and [NumScoreView] (any other kind).
 */
class NpsScoreTouchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Kind 0 returns whatever RankFragment.handleTouch returns, and nothing below runs.
        if (kind == 0) {
            return RankFragment.handleTouch(target as RankFragment, v, event)
        }
        // Any other kind needs target to be a NumScoreView, or the cast throws.
        val scoreView = target as NumScoreView
        // Only down and move update anything; up, cancel and other actions fall through to return
        // true.
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> with(scoreView) {

                // Touches that land on no child give null and change nothing.
                binding.rvScoreContent.findChildViewUnder(event.x, event.y)?.let {
                    val adapterPosition =
                        binding.rvScoreContent.getChildAdapterPosition(it)
                    val adapter = adapter
                    val item = adapter.getViewByPosition(
                        adapterPosition, R.id.tvScore
                    ) as TextView


                    // The score comes from the adapter data at the touched position, not from the
                    // position itself; listeners hear only real changes, not repeats while
                    // dragging within one cell.
                    val newScore = (adapter.data[adapterPosition] as Number).toInt()
                    if (newScore != score) {
                        score = newScore
                        scoreChangeListener?.onScoreChanged(score)
                    }

                    item.getLocationOnScreen(location)
                    val xInParentView: Float = item.x

                    // 2dp and 10dp converted to pixels
                    val padding = (context.resources.displayMetrics.density * 2F + 0.5F).toInt()
                    // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75
                    // padding is 6 px and currentPadding is 28 px.
                    val currentPadding = (context.resources.displayMetrics.density * 10F + 0.5F).toInt()

                    // The row is treated as 11 equal cells and the label is centred on the touched
                    // one, e.g. a 1100 px row at x=0 has 100 px cells, so position 3 gives destX
                    // 350 and a 120 px label gets translationX 290.
                    val swidth = 1F * binding.rvScoreContent.width / 11
                    val halfWidth = binding.clScoreCurrent.width / 2
                    val destX = binding.rvScoreContent.x +
                            (swidth * (0.5 + adapterPosition)).toFloat()
                    binding.clScoreCurrent.translationX = destX - halfWidth

                    // Scores 0 and 10 show a text string in a smaller, evenly padded label; any
                    // other score shows its number with wider side padding and no vertical
                    // padding.
                    when (score) {
                        0 -> {
                            binding.tvScoreCurrent.setPadding(
                                padding, padding,
                                padding, padding
                            )
                            binding.tvScoreCurrent.textSize = 10f
                            binding.tvScoreCurrent.text =
                                context.getString(R.string.nps_dialog_un_willing)
                        }

                        10 -> {
                            binding.tvScoreCurrent.setPadding(
                                padding, padding,
                                padding, padding
                            )
                            binding.tvScoreCurrent.textSize = 10f
                            binding.tvScoreCurrent.text =
                                context.getString(R.string.nps_dialog_willing)
                        }

                        else -> {
                            binding.tvScoreCurrent.setPadding(
                                currentPadding, 0,
                                currentPadding, 0
                            )
                            binding.tvScoreCurrent.textSize = 14f
                            binding.tvScoreCurrent.text = score.toString()
                        }
                    }

                    binding.clScoreCurrent.isVisible = true
                    // All 11 positions are notified with the payload string on every down or move,
                    // even when the score did not change.
                    adapter.notifyItemRangeChanged(
                        0,
                        11,
                        "payloads_score_change"
                    )

                    // ClipDrawable levels run from 0 to 10000, so position p shows (p+1)/11 of the
                    // width from the start, e.g. position 4 gives level 4545, about 45%.
                    val progressDrawableTop = ClipDrawable(
                        context.getDrawable(R.drawable.bg_ffe9e0_solide_4_corner),
                        Gravity.START,
                        ClipDrawable.HORIZONTAL
                    )
                    progressDrawableTop.level = ((1 + adapterPosition) /
                            11F * 10000).toInt()

                    val background = context.getDrawable(R.drawable.bg_1c_stroke_4_corner)

                    // The filled bar sits above the outlined background, and both drawables are
                    // created anew on each down or move event.
                    val progressDrawable = LayerDrawable(
                        arrayOf(
                            background, progressDrawableTop
                        )
                    )
                    binding.rvScoreContent.setBackground(progressDrawable)
                }
            }
        }
        // Returning true keeps the row receiving the move events that follow a down.
        return true
    }

}
