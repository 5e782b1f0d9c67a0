package com.meta.android.bobtail.ads.api.listener;

/**
 * Callbacks of a shown Bobtail ad; each ad type adds its own events.
 */
public interface IAdInteractionListener {

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onAdShowError(int code, String msg);

    interface IBannerAdInteractionListener extends IAdInteractionListener {
    }

    interface ISplashAdInteractionListener extends IAdInteractionListener {

        void onAdSkip();

        void onAdTimeOver();
    }

    interface IVideoAdInteractionListener extends IAdInteractionListener {

        void onAdComplete();

        interface IRewardVideoInteractionListener extends IVideoAdInteractionListener {

            void onVideoReward();
        }

        interface IFsVideoInteractionListener extends IVideoAdInteractionListener {

            void onShowSkip();

            void onClickSkip();
        }
    }
}
