package choicecard;

import com.meta.box.data.model.choice.ChoiceCardInfo;
import com.meta.box.data.model.game.GameInfo;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BannerPageChangeListener implements OnPageChangeListener {
    public final ChoiceCardInfo cardInfo;
    public final BannerCardItemProvider provider;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    public BannerPageChangeListener(ChoiceCardInfo choiceCardInfo, BannerCardItemProvider bannerCardItemProvider) {
        this.cardInfo = choiceCardInfo;
        this.provider = bannerCardItemProvider;
    }

    /**
     * Runs on every scroll frame and acts only on a frame where the page rests (no offset), so
     * gameClickListener, which holds the adapter's item show listener (ChoiceHomeAdapter), is
     * called once each time a page comes to rest. The position indexes the card's game list
     * directly.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        List gameList = this.cardInfo.getGameList();
        if (gameList != null && positionOffsetPixels == 0) {
            GameInfo gameInfo = (GameInfo) gameList.get(position);
            BannerCardItemProvider bannerCardItemProvider = this.provider;
            if (gameInfo != null) {
                timber.log.Timber.Forest.i("show banner ==" + gameInfo.getDisplayName(), new Object[0]);
                // Read from the provider on each call, so a listener assigned after binding is
                // still used.
                Function2 gameClickListener = bannerCardItemProvider.gameClickListener;
                if (gameClickListener != null) {
                    gameClickListener.invoke(gameInfo, Integer.valueOf(position));
                }
            }
        }
    }
}
