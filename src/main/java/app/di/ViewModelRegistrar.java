/*
 * Fills a Koin module with view-model definitions. invoke takes the module being built, rejects
 * null and reads the root scope qualifier. For each view-model class it then builds a
 * BeanDefinition that pairs the class with a stateless holder object that creates it, and passes
 * the definition and the module to ModuleDefinitions.register. Every definition uses Kind.Factory,
 * no named qualifier and an empty secondary-type list, so only the exact class is a lookup key and
 * each request runs the holder again. The body makes 89 register calls in a fixed sequence and
 * returns Unit.
 */
package app.di;

import com.meta.box.function.metaverse.MetaVerseViewModel;
import com.meta.box.ui.accountsetting.AccountSettingViewModel;
import com.meta.box.ui.accountsetting.AccountSwitchViewModel;
import com.meta.box.ui.accountsetting.BindPhoneViewModel;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllViewModel;
import com.meta.box.ui.archived.main.ArchivedMainViewModel;
import com.meta.box.ui.archived.mylike.ArchivedILikeViewModel;
import com.meta.box.ui.archived.notice.ArchivedNoticeViewModel;
import com.meta.box.ui.archived.published.ArchivedPublishedViewModel;
import com.meta.box.ui.auth.LoginConfirmViewModel;
import com.meta.box.ui.community.article.ArticleDetailViewModel;
import com.meta.box.ui.community.block.CircleBlockViewModel;
import com.meta.box.ui.community.fans.UserFansViewModel;
import com.meta.box.ui.community.game.AddGameViewModel;
import com.meta.box.ui.community.homepage.CircleHomepageViewModel;
import com.meta.box.ui.community.homepage.article.HomepageArticleViewModel;
import com.meta.box.ui.community.homepage.comment.HomepageCommentViewModel;
import com.meta.box.ui.community.homepage.recentplay.HomepageRecentPlayViewModel;
import com.meta.box.ui.community.main.GameCircleMainViewModel;
import com.meta.box.ui.community.multigame.CircleMultiGameViewModel;
import com.meta.box.ui.community.notice.CircleNoticeViewModel;
import com.meta.box.ui.community.post.PublishPostViewModel;
import com.meta.box.ui.community.profile.EditProfileViewModel;
import com.meta.box.ui.detail.card.CardGameDetailViewModel;
import com.meta.box.ui.detail.inout.GameDetailInOutViewModel;
import com.meta.box.ui.detail.origin.GameDetailViewModel;
import com.meta.box.ui.detail.relevant.RelevantInfoViewModule;
import com.meta.box.ui.detail.room.GameRoomViewModel;
import com.meta.box.ui.detail.share.GameDetailShareViewModel;
import com.meta.box.ui.detail.sharev2.GameDetailShareBitmapViewModel;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchViewModel;
import com.meta.box.ui.detail.sharev2.GameDetailShareFriendsViewModel;
import com.meta.box.ui.detail.welfare.dialog.GameWelfareDownloadViewModel;
import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;
import com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel;
import com.meta.box.ui.developer.viewmodel.DeveloperEnvViewModel;
import com.meta.box.ui.developer.viewmodel.DeveloperReviewGameViewModel;
import com.meta.box.ui.developer.viewmodel.DeveloperViewModel;
import com.meta.box.ui.editor.like.EditorGameLikeViewModel;
import com.meta.box.ui.editor.local.EditorLocalViewModel;
import com.meta.box.ui.editor.notice.EditorNoticeViewModel;
import com.meta.box.ui.editor.published.EditorPublishedViewModel;
import com.meta.box.ui.editor.tab.EditorMainViewModel;
import com.meta.box.ui.editor.template.EditorTemplateViewModel;
import com.meta.box.ui.editorschoice.EditorsChoiceTabViewModel;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeViewModel;
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreViewModel;
import com.meta.box.ui.editorschoice.top.RankListViewModel;
import com.meta.box.ui.editorschoice.top.RankViewModel;
import com.meta.box.ui.feedback.FeedbackViewModel;
import com.meta.box.ui.floatingball.FloatingBallViewModel;
import com.meta.box.ui.friend.conversation.ConversationViewModel;
import com.meta.box.ui.game.GameUserBannedViewModel;
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewModel;
import com.meta.box.ui.gameassistant.recommend.RecommendGameViewModel;
import com.meta.box.ui.home.HomeViewModel;
import com.meta.box.ui.im.ConversationListViewModel;
import com.meta.box.ui.im.FriendTabViewModel;
import com.meta.box.ui.im.chatsetting.ChatSettingViewModel;
import com.meta.box.ui.im.chatsetting.RemarkViewModel;
import com.meta.box.ui.im.friendadd.AddFriendViewModel;
import com.meta.box.ui.im.friendadd.FriendInfoViewModel;
import com.meta.box.ui.im.friendapply.FriendApplyViewModel;
import com.meta.box.ui.im.friendlist.FriendListViewModel;
import com.meta.box.ui.im.friendrequest.FriendRequestListViewModel;
import com.meta.box.ui.im.friendsearch.FriendSearchViewModel;
import com.meta.box.ui.login.LoginViewModel;
import com.meta.box.ui.logoff.LogoffViewModel;
import com.meta.box.ui.main.EditorGamePreloadViewModel;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.mine.MineViewModel;
import com.meta.box.ui.mygame.MyGameViewModel;
import com.meta.box.ui.parental.GameManagerModel;
import com.meta.box.ui.parental.GameManagerSearchModel;
import com.meta.box.ui.parental.ParentalViewModel;
import com.meta.box.ui.player.PlayerViewModel;
import com.meta.box.ui.pswd.AccountPasswordViewModel;
import com.meta.box.ui.qrcode.QRCodeScanViewModel;
import com.meta.box.ui.realname.RealNameViewModel;
import com.meta.box.ui.realname.RealNameViewModelV3;
import com.meta.box.ui.realname.dialog.RealNameClearViewModel;
import com.meta.box.ui.screenrecord.MyScreenRecordViewModel;
import com.meta.box.ui.search.SearchViewModel;
import com.meta.box.ui.videofeed.GameDownloadViewModel;
import com.meta.box.ui.videofeed.VideoFeedViewModel;
import com.meta.box.ui.virtualspace.local.LocalGameViewModel;
import com.meta.box.ui.virtualspace.mygame.installed.VirtualInstalledViewModel;
import com.meta.box.ui.virtualspace.mygame.update.VirtualUpdateViewModel;
import com.meta.box.ui.youthslimit.YouthsHomeViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

/** Registers every view model of the app as a factory definition in the Koin module. */
public final class ViewModelRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Shared instance with no instance fields. ViewModelModules hands this exact object to
     * ModuleDSLKt.module, so nothing else needs to construct the class.
     */
    public static final ViewModelRegistrar instance = new ViewModelRegistrar();

    /**
     * Public no-argument constructor. The class carries no per-instance state, so any extra
     * instance would behave exactly like the shared one.
     */
    public ViewModelRegistrar() {
        // Arity 1 tells Kotlin's Lambda base how many arguments invoke takes, which matches the
        // single Module parameter of Function1. Any other number would make getArity report a
        // wrong count.
        super(1);
    }

    /**
     * Runs with the module under construction, and all registration happens synchronously inside
     * this call. Nothing is remembered between calls, so invoking it a second time would repeat
     * every register call below.
     */
    @Override
    public Unit invoke(Module moduleBuilder) {
        // Plain local alias for the receiver. The null check below reports it under the Kotlin
        // receiver name $this$module.
        Module module = moduleBuilder;
        // Throws at once, naming $this$module, when the argument is null, before any
        // BeanDefinition is built. Without this check the first register call would be handed a
        // null module instead.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // This qualifier ties each BeanDefinition below to Koin's root scope, so the view models
        // can be resolved from the root scope without opening a custom scope first.
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Each view model has a holder object whose invoke builds the instance. This holder
        // exposes itself through INSTANCE and others through lowercase instance; each reference
        // must use the field its own holder class declares.
        MainViewModelDefinition mainViewModelDefinition = MainViewModelDefinition.INSTANCE;
        // One Kind value serves all 89 definitions. Factory means Koin calls the holder on every
        // request: a screen that asks twice for MainViewModel gets two separate objects, not one
        // shared instance.
        Kind kind = Kind.Factory;
        // BeanDefinition arguments in order are the scope qualifier, the primary type as a KClass,
        // the named qualifier, the holder, the kind, and the secondary types. The named qualifier
        // is null, so the class alone is the key. The secondary types are empty, so a lookup by
        // supertype does not match. ModuleDefinitions.register then receives the finished
        // definition together with the target module.
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Reusing the same qualifier and kind keeps HomeViewModel on the same lookup rules as
        // MainViewModel. Only the KClass key and the holder change from one pair of lines to the
        // next.
        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        // A request for HomeViewModel is matched by KClass equality, so it reaches
        // HomeViewModelDefinition and no other holder.
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // GameDetailViewModel gets its own key, separate from the card and in-out detail view
        // models registered further down.
        GameDetailViewModelDefinition gameDetailViewModelDefinition = GameDetailViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameDetailViewModel.class), null, gameDetailViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // This holder uses lowercase instance, unlike the ones above. The reference follows
        // whatever field name SearchViewModelDefinition declares.
        SearchViewModelDefinition searchViewModelDefinition = SearchViewModelDefinition.instance;
        // Deleting this line leaves SearchViewModel with no definition. Koin then fails only when
        // something asks for it at runtime, not when the app is built.
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchViewModelDefinition, kind, EmptyList.INSTANCE), module);
        PlayerViewModelDefinition playerViewModelDefinition = PlayerViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, playerViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Developer-tool view models such as BuildConfig, DevPandoraToggle and Developer are
        // registered in the same way and at the same root scope as user-facing screens. Nothing
        // here limits them to particular builds.
        BuildConfigViewModelDefinition buildConfigViewModelDefinition = BuildConfigViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BuildConfigViewModel.class), null, buildConfigViewModelDefinition, kind, EmptyList.INSTANCE), module);
        LogoffViewModelDefinition logoffViewModelDefinition = LogoffViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LogoffViewModel.class), null, logoffViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Holders named Creator go into the same definition slot as the Definition ones. The
        // suffix does not change how Koin treats them.
        LoginViewModelCreator loginViewModelCreator = LoginViewModelCreator.instance;
        // LoginViewModel is keyed by its own class literal, so the holder's name need not match
        // the view model it creates. Callers match only on the class passed to
        // getOrCreateKotlinClass.
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, loginViewModelCreator, kind, EmptyList.INSTANCE), module);
        MineViewModelDefinition mineViewModelDefinition = MineViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MineViewModel.class), null, mineViewModelDefinition, kind, EmptyList.INSTANCE), module);
        AccountSettingViewModelDefinition accountSettingViewModelDefinition = AccountSettingViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountSettingViewModel.class), null, accountSettingViewModelDefinition, kind, EmptyList.INSTANCE), module);
        AccountSwitchViewModelDefinition accountSwitchViewModelDefinition = AccountSwitchViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountSwitchViewModel.class), null, accountSwitchViewModelDefinition, kind, EmptyList.INSTANCE), module);
        BindPhoneViewModelDefinition bindPhoneViewModelDefinition = BindPhoneViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(BindPhoneViewModel.class), null, bindPhoneViewModelDefinition, kind, EmptyList.INSTANCE), module);
        FeedbackViewModelDefinition feedbackViewModelDefinition = FeedbackViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), null, feedbackViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // DevPandoraToggleViewModel and DeveloperViewModel are distinct keys, so each holder
        // answers only requests for its own class.
        DevPandoraToggleViewModelDefinition devPandoraToggleViewModelDefinition = DevPandoraToggleViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DevPandoraToggleViewModel.class), null, devPandoraToggleViewModelDefinition, kind, EmptyList.INSTANCE), module);
        DeveloperViewModelDefinition developerViewModelDefinition = DeveloperViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DeveloperViewModel.class), null, developerViewModelDefinition, kind, EmptyList.INSTANCE), module);
        MyGameViewModelDefinition myGameViewModelDefinition = MyGameViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MyGameViewModel.class), null, myGameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The three friend-list holders below all pair the Creator suffix with the lowercase
        // instance field; keep that pairing when editing these references.
        FriendTabViewModelCreator friendTabViewModelCreator = FriendTabViewModelCreator.instance;
        // Like every entry here, FriendTabViewModel gets no secondary types, so asking Koin for a
        // base class or interface of it finds nothing in this module.
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendTabViewModel.class), null, friendTabViewModelCreator, kind, EmptyList.INSTANCE), module);
        FriendListViewModelCreator friendListViewModelCreator = FriendListViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendListViewModel.class), null, friendListViewModelCreator, kind, EmptyList.INSTANCE), module);
        FriendRequestListViewModelCreator friendRequestListViewModelCreator = FriendRequestListViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendRequestListViewModel.class), null, friendRequestListViewModelCreator, kind, EmptyList.INSTANCE), module);
        // The add, search and apply friend holders switch back to INSTANCE; the field spelling
        // depends on the holder class, not on the feature group.
        AddFriendViewModelDefinition addFriendViewModelDefinition = AddFriendViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AddFriendViewModel.class), null, addFriendViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // FriendSearchViewModel is separate from SearchViewModel above; similar names do not share
        // a definition, because keys are compared as classes.
        FriendSearchViewModelDefinition friendSearchViewModelDefinition = FriendSearchViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendSearchViewModel.class), null, friendSearchViewModelDefinition, kind, EmptyList.INSTANCE), module);
        FriendApplyViewModelDefinition friendApplyViewModelDefinition = FriendApplyViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendApplyViewModel.class), null, friendApplyViewModelDefinition, kind, EmptyList.INSTANCE), module);
        QRCodeScanViewModelDefinition qrCodeScanViewModelDefinition = QRCodeScanViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(QRCodeScanViewModel.class), null, qrCodeScanViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The conversation and chat holders from here through FriendInfo read the lowercase
        // instance field.
        ConversationViewModelDefinition conversationViewModelDefinition = ConversationViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ConversationViewModel.class), null, conversationViewModelDefinition, kind, EmptyList.INSTANCE), module);
        ConversationListViewModelDefinition conversationListViewModelDefinition = ConversationListViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ConversationListViewModel.class), null, conversationListViewModelDefinition, kind, EmptyList.INSTANCE), module);
        RemarkViewModelDefinition remarkViewModelDefinition = RemarkViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RemarkViewModel.class), null, remarkViewModelDefinition, kind, EmptyList.INSTANCE), module);
        ChatSettingViewModelDefinition chatSettingViewModelDefinition = ChatSettingViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ChatSettingViewModel.class), null, chatSettingViewModelDefinition, kind, EmptyList.INSTANCE), module);
        FriendInfoViewModelDefinition friendInfoViewModelDefinition = FriendInfoViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FriendInfoViewModel.class), null, friendInfoViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Entries are grouped loosely by feature package. A new view model needs an import, a
        // reference to its holder and one register call built like these.
        EditorsChoiceTabViewModelDefinition editorsChoiceTabViewModelDefinition = EditorsChoiceTabViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditorsChoiceTabViewModel.class), null, editorsChoiceTabViewModelDefinition, kind, EmptyList.INSTANCE), module);
        VideoFeedViewModelDefinition videoFeedViewModelDefinition = VideoFeedViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VideoFeedViewModel.class), null, videoFeedViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // GameDownloadViewModel comes from the videofeed package but is registered alongside the
        // other choice and feed entries under the same root-scope factory rules.
        GameDownloadViewModelDefinition gameDownloadViewModelDefinition = GameDownloadViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameDownloadViewModel.class), null, gameDownloadViewModelDefinition, kind, EmptyList.INSTANCE), module);
        ChoiceHomeViewModelDefinition choiceHomeViewModelDefinition = ChoiceHomeViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ChoiceHomeViewModel.class), null, choiceHomeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // RankViewModel and RankListViewModel are two keys with two holders, so a rank screen and
        // its list can each request their own object.
        RankViewModelDefinition rankViewModelDefinition = RankViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RankViewModel.class), null, rankViewModelDefinition, kind, EmptyList.INSTANCE), module);
        RankListViewModelDefinition rankListViewModelDefinition = RankListViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RankListViewModel.class), null, rankListViewModelDefinition, kind, EmptyList.INSTANCE), module);
        EditorsChoiceMoreViewModelDefinition editorsChoiceMoreViewModelDefinition = EditorsChoiceMoreViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(EditorsChoiceMoreViewModel.class), null, editorsChoiceMoreViewModelDefinition, kind, EmptyList.INSTANCE), module);
        GameDetailInOutViewModelDefinition gameDetailInOutViewModelDefinition = GameDetailInOutViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameDetailInOutViewModel.class), null, gameDetailInOutViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // CardGameDetailViewModel and GameDetailInOutViewModel have keys separate from
        // GameDetailViewModel, so each detail variant needs its own definition.
        CardGameDetailViewModelDefinition cardGameDetailViewModelDefinition = CardGameDetailViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CardGameDetailViewModel.class), null, cardGameDetailViewModelDefinition, kind, EmptyList.INSTANCE), module);
        YouthsHomeViewModelDefinition youthsHomeViewModelDefinition = YouthsHomeViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(YouthsHomeViewModel.class), null, youthsHomeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // RealNameViewModel and RealNameViewModelV3, registered below, are distinct classes with
        // distinct holders, so both stay resolvable side by side.
        RealNameViewModelDefinition realNameViewModelDefinition = RealNameViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RealNameViewModel.class), null, realNameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Creator holder with the lowercase instance field, unlike the RealName definition just
        // above; the floating-ball and parental holders that follow read it the same way.
        RealNameClearViewModelCreator realNameClearViewModelCreator = RealNameClearViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RealNameClearViewModel.class), null, realNameClearViewModelCreator, kind, EmptyList.INSTANCE), module);
        FloatingBallViewModelCreator floatingBallViewModelCreator = FloatingBallViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(FloatingBallViewModel.class), null, floatingBallViewModelCreator, kind, EmptyList.INSTANCE), module);
        ParentalViewModelCreator parentalViewModelCreator = ParentalViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ParentalViewModel.class), null, parentalViewModelCreator, kind, EmptyList.INSTANCE), module);
        // The holder's name ends in 2 while the registered class is RealNameViewModelV3. The key
        // comes only from the class literal on the next line, not from the holder's name.
        RealNameViewModelDefinition2 realNameViewModelDefinition2 = RealNameViewModelDefinition2.INSTANCE;
        // A request must name RealNameViewModelV3 to reach this holder; asking for
        // RealNameViewModel reaches the definition registered earlier instead.
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RealNameViewModelV3.class), null, realNameViewModelDefinition2, kind, EmptyList.INSTANCE), module);
        // MetaVerseViewModel comes from a function package rather than a ui package, yet it is
        // registered under the same root-scope factory rules.
        MetaVerseViewModelDefinition metaVerseViewModelDefinition = MetaVerseViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MetaVerseViewModel.class), null, metaVerseViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // GameManagerModel ends in Model rather than ViewModel. The key is the class literal
        // whatever its name, so callers ask for GameManagerModel.
        GameManagerModelDefinition gameManagerModelDefinition = GameManagerModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameManagerModel.class), null, gameManagerModelDefinition, kind, EmptyList.INSTANCE), module);
        // The holder's name says SearchViewModel, but the next line keys it on
        // GameManagerSearchModel, and that is the class callers must request.
        GameManagerSearchViewModelDefinition gameManagerSearchViewModelDefinition = GameManagerSearchViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameManagerSearchModel.class), null, gameManagerSearchViewModelDefinition, kind, EmptyList.INSTANCE), module);
        GameAssistantFloatingBallViewModelDefinition gameAssistantFloatingBallViewModelDefinition = GameAssistantFloatingBallViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(GameAssistantFloatingBallViewModel.class), null, gameAssistantFloatingBallViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Lowercase instance again, for the recommend-game and account-password holders, and for
        // the two holders after the qualifier is read again below.
        RecommendGameViewModelDefinition recommendGameViewModelDefinition = RecommendGameViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(RecommendGameViewModel.class), null, recommendGameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        AccountPasswordViewModelDefinition accountPasswordViewModelDefinition = AccountPasswordViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountPasswordViewModel.class), null, accountPasswordViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The holder is fetched before the qualifier is read again on the next line. Neither read
        // depends on the other, so their order has no effect.
        RelevantInfoViewModelDefinition relevantInfoViewModelDefinition = RelevantInfoViewModelDefinition.instance;
        // A second read of the root scope qualifier. Koin keeps that qualifier as a fixed value,
        // so qualifier2 equals qualifier and each later definition is still bound to the root
        // scope.
        org.koin.core.qualifier.StringQualifier qualifier2 = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // The key class is spelled RelevantInfoViewModule while the holder is
        // RelevantInfoViewModelDefinition; a request must use the Module spelling to match.
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(RelevantInfoViewModule.class), null, relevantInfoViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Every definition from here to the end uses qualifier2. Since it equals qualifier,
        // switching any of them back to qualifier would give the same lookup result.
        MyScreenRecordViewModelDefinition myScreenRecordViewModelDefinition = MyScreenRecordViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(MyScreenRecordViewModel.class), null, myScreenRecordViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Each archive screen has its own view-model class and holder. No two share a key, so each
        // resolves independently of the others.
        ArchivedMainViewModelDefinition archivedMainViewModelDefinition = ArchivedMainViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(ArchivedMainViewModel.class), null, archivedMainViewModelDefinition, kind, EmptyList.INSTANCE), module);
        ArchivedMyBuildAllViewModelDefinition archivedMyBuildAllViewModelDefinition = ArchivedMyBuildAllViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(ArchivedMyBuildAllViewModel.class), null, archivedMyBuildAllViewModelDefinition, kind, EmptyList.INSTANCE), module);
        EditorNoticeViewModelDefinition editorNoticeViewModelDefinition = EditorNoticeViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorNoticeViewModel.class), null, editorNoticeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        ArchivedILikeViewModelDefinition archivedILikeViewModelDefinition = ArchivedILikeViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(ArchivedILikeViewModel.class), null, archivedILikeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Passes the holder straight into BeanDefinition without a local variable. The resulting
        // definition is built from the same arguments as the ones that go through a local.
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(ArchivedNoticeViewModel.class), null, ArchivedNoticeViewModelDefinition.INSTANCE, kind, EmptyList.INSTANCE), module);
        // ArchivedPublishedViewModel sits near EditorPublishedViewModel below. The names are
        // similar, but the classes are distinct and each has its own definition.
        ArchivedPublishedViewModelDefinition archivedPublishedViewModelDefinition = ArchivedPublishedViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(ArchivedPublishedViewModel.class), null, archivedPublishedViewModelDefinition, kind, EmptyList.INSTANCE), module);
        EditorPublishedViewModelDefinition editorPublishedViewModelDefinition = EditorPublishedViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorPublishedViewModel.class), null, editorPublishedViewModelDefinition, kind, EmptyList.INSTANCE), module);
        EditorLocalViewModelDefinition editorLocalViewModelDefinition = EditorLocalViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorLocalViewModel.class), null, editorLocalViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The local and virtual-space game lists, including the installed and update ones, each
        // get a fresh instance per request under Kind.Factory, so none of them shares state
        // through Koin.
        LocalGameViewModelDefinition localGameViewModelDefinition = LocalGameViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(LocalGameViewModel.class), null, localGameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        VirtualInstalledViewModelDefinition virtualInstalledViewModelDefinition = VirtualInstalledViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(VirtualInstalledViewModel.class), null, virtualInstalledViewModelDefinition, kind, EmptyList.INSTANCE), module);
        VirtualUpdateViewModelDefinition virtualUpdateViewModelDefinition = VirtualUpdateViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(VirtualUpdateViewModel.class), null, virtualUpdateViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Editor main, like, template and preload view models are keyed separately, so a tab host
        // and its child screens never receive one another's objects from this module.
        EditorMainViewModelDefinition editorMainViewModelDefinition = EditorMainViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorMainViewModel.class), null, editorMainViewModelDefinition, kind, EmptyList.INSTANCE), module);
        EditorGameLikeViewModelDefinition editorGameLikeViewModelDefinition = EditorGameLikeViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorGameLikeViewModel.class), null, editorGameLikeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The EditorTemplate, EditorGamePreload and GameRoom holders use the Creator suffix with
        // the lowercase instance field.
        EditorTemplateViewModelCreator editorTemplateViewModelCreator = EditorTemplateViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorTemplateViewModel.class), null, editorTemplateViewModelCreator, kind, EmptyList.INSTANCE), module);
        EditorGamePreloadViewModelCreator editorGamePreloadViewModelCreator = EditorGamePreloadViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditorGamePreloadViewModel.class), null, editorGamePreloadViewModelCreator, kind, EmptyList.INSTANCE), module);
        GameRoomViewModelCreator gameRoomViewModelCreator = GameRoomViewModelCreator.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameRoomViewModel.class), null, gameRoomViewModelCreator, kind, EmptyList.INSTANCE), module);
        // GameUserBannedViewModel is an ordinary factory entry like the others; nothing in its
        // registration limits when or where it can be requested.
        GameUserBannedViewModelDefinition gameUserBannedViewModelDefinition = GameUserBannedViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameUserBannedViewModel.class), null, gameUserBannedViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Four share-related definitions follow: the plain share model plus circle-search, friends
        // and bitmap variants. Only the bitmap holder reads a lowercase instance field.
        GameDetailShareViewModelDefinition gameDetailShareViewModelDefinition = GameDetailShareViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameDetailShareViewModel.class), null, gameDetailShareViewModelDefinition, kind, EmptyList.INSTANCE), module);
        GameDetailShareCircleSearchViewModelDefinition gameDetailShareCircleSearchViewModelDefinition = GameDetailShareCircleSearchViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameDetailShareCircleSearchViewModel.class), null, gameDetailShareCircleSearchViewModelDefinition, kind, EmptyList.INSTANCE), module);
        GameDetailShareFriendsViewModelDefinition gameDetailShareFriendsViewModelDefinition = GameDetailShareFriendsViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameDetailShareFriendsViewModel.class), null, gameDetailShareFriendsViewModelDefinition, kind, EmptyList.INSTANCE), module);
        GameDetailShareBitmapViewModelDefinition gameDetailShareBitmapViewModelDefinition = GameDetailShareBitmapViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameDetailShareBitmapViewModel.class), null, gameDetailShareBitmapViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The community circle holders from here through CircleBlock use lowercase instance;
        // CircleHomepage and the homepage tabs after it switch to INSTANCE.
        GameCircleMainViewModelDefinition gameCircleMainViewModelDefinition = GameCircleMainViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameCircleMainViewModel.class), null, gameCircleMainViewModelDefinition, kind, EmptyList.INSTANCE), module);
        CircleMultiGameViewModelDefinition circleMultiGameViewModelDefinition = CircleMultiGameViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(CircleMultiGameViewModel.class), null, circleMultiGameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        CircleNoticeViewModelDefinition circleNoticeViewModelDefinition = CircleNoticeViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(CircleNoticeViewModel.class), null, circleNoticeViewModelDefinition, kind, EmptyList.INSTANCE), module);
        CircleBlockViewModelDefinition circleBlockViewModelDefinition = CircleBlockViewModelDefinition.instance;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(CircleBlockViewModel.class), null, circleBlockViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // Several homepage view models follow, covering the page itself and its article, comment
        // and recent-play tabs. Each tab class is its own key, so each resolves separately from
        // the page.
        CircleHomepageViewModelDefinition circleHomepageViewModelDefinition = CircleHomepageViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(CircleHomepageViewModel.class), null, circleHomepageViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // UserFansViewModel and EditProfileViewModel share the community qualifier and kind but
        // nothing else; each request runs only its own holder.
        UserFansViewModelDefinition userFansViewModelDefinition = UserFansViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(UserFansViewModel.class), null, userFansViewModelDefinition, kind, EmptyList.INSTANCE), module);
        EditProfileViewModelDefinition editProfileViewModelDefinition = EditProfileViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), null, editProfileViewModelDefinition, kind, EmptyList.INSTANCE), module);
        HomepageArticleViewModelDefinition homepageArticleViewModelDefinition = HomepageArticleViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(HomepageArticleViewModel.class), null, homepageArticleViewModelDefinition, kind, EmptyList.INSTANCE), module);
        HomepageCommentViewModelDefinition homepageCommentViewModelDefinition = HomepageCommentViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(HomepageCommentViewModel.class), null, homepageCommentViewModelDefinition, kind, EmptyList.INSTANCE), module);
        HomepageRecentPlayViewModelDefinition homepageRecentPlayViewModelDefinition = HomepageRecentPlayViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(HomepageRecentPlayViewModel.class), null, homepageRecentPlayViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The ArticleDetail, PublishPost and AddGame holders all read the INSTANCE field.
        ArticleDetailViewModelDefinition articleDetailViewModelDefinition = ArticleDetailViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), null, articleDetailViewModelDefinition, kind, EmptyList.INSTANCE), module);
        PublishPostViewModelDefinition publishPostViewModelDefinition = PublishPostViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(PublishPostViewModel.class), null, publishPostViewModelDefinition, kind, EmptyList.INSTANCE), module);
        AddGameViewModelDefinition addGameViewModelDefinition = AddGameViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(AddGameViewModel.class), null, addGameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // GameWelfareDownloadViewModel is separate from the GameDownloadViewModel registered
        // earlier; a request for one never yields the other.
        GameWelfareDownloadViewModelDefinition gameWelfareDownloadViewModelDefinition = GameWelfareDownloadViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(GameWelfareDownloadViewModel.class), null, gameWelfareDownloadViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The developer environment and review-game definitions sit apart from the earlier
        // DeveloperViewModel entry but follow the same rules.
        DeveloperEnvViewModelDefinition developerEnvViewModelDefinition = DeveloperEnvViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(DeveloperEnvViewModel.class), null, developerEnvViewModelDefinition, kind, EmptyList.INSTANCE), module);
        DeveloperReviewGameViewModelDefinition developerReviewGameViewModelDefinition = DeveloperReviewGameViewModelDefinition.INSTANCE;
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(DeveloperReviewGameViewModel.class), null, developerReviewGameViewModelDefinition, kind, EmptyList.INSTANCE), module);
        // The last holder is a Creator read through the lowercase instance field.
        LoginConfirmViewModelCreator loginConfirmViewModelCreator = LoginConfirmViewModelCreator.instance;
        // This is the last register call before invoke ends; any definition a screen needs from
        // this module must be added above this point.
        ModuleDefinitions.register(new BeanDefinition(qualifier2, Reflection.getOrCreateKotlinClass(LoginConfirmViewModel.class), null, loginConfirmViewModelCreator, kind, EmptyList.INSTANCE), module);
        // Unit.INSTANCE satisfies Function1<Module, Unit>. The results reach the module only
        // through the register calls, so there is no other value to return.
        return Unit.INSTANCE;
    }
}
