/*
 * Mirrors resource ids from com.miririx.contributor.R as named int constants, so other code can
 * take them from one class. ManageReleaseContainerDirections, for one, takes its action ids from
 * here. Each constant holds the value of the R.id field with the same name, so renaming or
 * removing that resource stops this class from compiling.
 */
package app.core;

import com.miririx.contributor.R;

/**
 * Ids of navigation destinations, actions and views, as the app refers to them.
 */
public final class MenuIds {
    /**
     * The constructor is private and empty, so the class cannot be instantiated from outside and
     * serves only to hold static constants.
     */
    private MenuIds() {
    }

    /**
     * The constants are kept in alphabetical order of name, so a new id goes in its sorted place.
     */
    public static final int action_done = R.id.action_done;
    public static final int action_global_dailyEarningsFragment = R.id.action_global_dailyEarningsFragment;
    public static final int action_global_monthlyEarningsFragment = R.id.action_global_monthlyEarningsFragment;
    public static final int action_refresh = R.id.action_refresh;
    public static final int action_signUpEnterAddressFragment = R.id.action_signUpEnterAddressFragment;
    public static final int action_submit = R.id.action_submit;
    public static final int bb_navigation = R.id.bb_navigation;
    public static final int bt_make_changes = R.id.bt_make_changes;
    public static final int catalogImagesFragment = R.id.catalogImagesFragment;
    public static final int catalogSetsFragment = R.id.catalogSetsFragment;
    public static final int content_view = R.id.content_view;
    public static final int createReleaseFragment = R.id.createReleaseFragment;
    public static final int dataCatalogFragment = R.id.dataCatalogFragment;
    public static final int earningsFragment = R.id.earningsFragment;
    public static final int empty_view = R.id.empty_view;
    public static final int error_view = R.id.error_view;
    public static final int fragment_container = R.id.fragment_container;
    public static final int homeFragment = R.id.homeFragment;
    public static final int iv_downloads = R.id.iv_downloads;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_related_image = R.id.iv_related_image;
    public static final int keywordEntryFragment = R.id.keywordEntryFragment;
    public static final int manageReleaseContainerFragment = R.id.manageReleaseContainerFragment;
    public static final int manageReleaseFragment = R.id.manageReleaseFragment;
    public static final int metadataFragment = R.id.metadataFragment;
    public static final int moreFragment = R.id.moreFragment;
    public static final int multipleMediaDetailsFragment = R.id.multipleMediaDetailsFragment;
    public static final int nav_host_fragment = R.id.nav_host_fragment;
    public static final int openSourceLibrariesFragment = R.id.openSourceLibrariesFragment;
    public static final int paperFormFragment = R.id.paperFormFragment;
    public static final int paymentInformationFragment = R.id.paymentInformationFragment;
    public static final int recentlyReviewedFragment = R.id.recentlyReviewedFragment;
    public static final int releaseImageFragment = R.id.releaseImageFragment;
    public static final int releaseSelectionFragment = R.id.releaseSelectionFragment;
    public static final int review_info = R.id.review_info;
    public static final int rv_recently_reviewed = R.id.rv_recently_reviewed;
    public static final int rv_rejection_reasons = R.id.rv_rejection_reasons;
    public static final int sb_refresh_rate = R.id.sb_refresh_rate;
    public static final int signUpBadActorFragment = R.id.signUpBadActorFragment;
    public static final int signUpEnterAddressFragment = R.id.signUpEnterAddressFragment;
    public static final int signUpVerifyEmailFragment = R.id.signUpVerifyEmailFragment;
    public static final int sp_aggregation = R.id.sp_aggregation;
    public static final int state_disconnected = R.id.state_disconnected;
    public static final int state_loading = R.id.state_loading;
    public static final int swipeRefresh = R.id.swipeRefresh;
    public static final int to_catalogDetailsFragment = R.id.to_catalogDetailsFragment;
    public static final int to_catalogImagesFragment = R.id.to_catalogImagesFragment;
    public static final int to_catalogSetsFragment = R.id.to_catalogSetsFragment;
    public static final int to_catalogVideosFragment = R.id.to_catalogVideosFragment;
    public static final int to_dailyEarningsFragment = R.id.to_dailyEarningsFragment;
    public static final int to_dataCatalogFragment = R.id.to_dataCatalogFragment;
    public static final int to_keywordEntryFragment = R.id.to_keywordEntryFragment;
    public static final int to_manageReleaseContainerFragment = R.id.to_manageReleaseContainerFragment;
    public static final int to_manageReleaseFragment = R.id.to_manageReleaseFragment;
    public static final int to_manageUploadScreen = R.id.to_manageUploadScreen;
    public static final int to_mediaDetailsFragment = R.id.to_mediaDetailsFragment;
    public static final int to_metadataScreen = R.id.to_metadataScreen;
    public static final int to_openSourceLibrariesFragment = R.id.to_openSourceLibrariesFragment;
    public static final int to_paperFormScreen = R.id.to_paperFormScreen;
    public static final int to_paymentInformationFragment = R.id.to_paymentInformationFragment;
    public static final int to_recentlyReviewedFragment = R.id.to_recentlyReviewedFragment;
    /**
     * to_releaseCreateFragment and to_releaseUpdateFragment are the action ids of
     * ManageReleaseContainerDirections.toReleaseSubmit and toReleaseUpdate.
     */
    public static final int to_releaseCreateFragment = R.id.to_releaseCreateFragment;
    public static final int to_releaseImageFragment = R.id.to_releaseImageFragment;
    public static final int to_releaseSelectionFragment = R.id.to_releaseSelectionFragment;
    public static final int to_releaseUpdateFragment = R.id.to_releaseUpdateFragment;
    public static final int tv_amount = R.id.tv_amount;
    public static final int tv_downloads = R.id.tv_downloads;
    public static final int tv_refresh_rate = R.id.tv_refresh_rate;
    public static final int updateReleaseFragment = R.id.updateReleaseFragment;
    public static final int uploadManageFragment = R.id.uploadManageFragment;
}
