/*
 * Shows one project's detail screen: a collapsing header with the project image and title, above a
 * RecyclerView feed that ProjectDetailPresenter fills. onViewCreated sets up the adapter, scroll
 * listeners and click streams, then asks the presenter to load; the presenter answers through the
 * display* methods, which bind the header and pass models to the adapter. The header starts
 * collapsed and locked, and the first header image load expands it, unlocks it and sizes it from
 * the project's aspect ratio. After that, onOffsetChanged turns the app bar's collapse fraction
 * into alpha, position, tint and padding for the toolbar pieces.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindView

import com.bumptech.glide.Glide
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.base.ui.BaseImageResizer
import com.renleria.tntclub.common.setLayoutListener
import com.renleria.tntclub.common.setSizeListener
import com.renleria.tntclub.common.image_loader.glide.GlideLoadListener
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.screens.feed.FeedEvents
import com.renleria.tntclub.screens.feed.FeedNavigator
import com.renleria.tntclub.screens.feed.FeedPresenter
import com.renleria.tntclub.screens.feed.FeedView
import com.renleria.tntclub.screens.feed.adapter.view_holders.quiz.FeedQuizAnimated
import com.renleria.tntclub.screens.feed.adapter.view_holders.voting.FeedVotingAnimated
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedImageModel
import com.renleria.tntclub.screens.feed.adapter.FeedPhotoInstagramModel
import com.renleria.tntclub.screens.feed.PhotoClickListener
import com.renleria.tntclub.screens.feed.views.HeartLikeView
import com.renleria.tntclub.screens.projects.presentation.ProjectsGlideHelper
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.adapter.ProjectDetailAdapter
import com.renleria.tntclub.screens.stars.core.StarsNavigator
import com.renleria.tntclub.screens.photo.PhotoDetailNavigator
import com.renleria.tntclub.screens.video.domain.model.Project
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import com.renleria.tntclub.ui.ArgbEvaluator
import com.renleria.tntclub.ui.DisablingScrollLinearLayoutManager
import com.renleria.tntclub.ui.UpScrollListener
import com.renleria.tntclub.ui.glide.recycler.RecyclerViewPreloader
import com.renleria.tntclub.utils.AdFoxUtils
import com.renleria.tntclub.utils.Henson
import com.renleria.tntclub.utils.TextUtils
import com.renleria.tntclub.utils.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * Serves as both ProjectDetailView and FeedView for one presenter. The projectModel and
 * redirectSource arguments come in as fragment args, and onViewCreated may replace them before
 * anything else reads them.
 */
@FragmentWithArgs
open class ProjectDetailFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, ProjectDetailView, FeedView {

    @BindView(R.id.appBar)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.back_button_circle_view)
    lateinit var backButtonCircleView: View

    @BindView(R.id.back_button_image_view)
    lateinit var backButtonImageView: ImageView

    @BindView(R.id.collapsing)
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.goUpButton)
    lateinit var goUpButton: FloatingActionButton

    @BindView(R.id.header_image_view)
    lateinit var headerImageView: ImageView

    @BindView(R.id.like_circle)
    lateinit var likeCircleView: View

    @BindView(R.id.small_avatar_image_view)
    lateinit var smallAvatarImageView: ImageView

    @BindView(R.id.status_bar_view)
    lateinit var statusBarView: View

    @BindView(R.id.sub_title_text_view)
    lateinit var subTitleTextView: TextView

    @BindView(R.id.swipe_refresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.title_layout)
    lateinit var titleLayout: LinearLayout

    @BindView(R.id.title_text_view)
    lateinit var titleTextView: TextView

    @BindView(R.id.toolbar_separator_layout)
    lateinit var toolbarSeparatorLayout: View

    @BindView(R.id.toolbar_separator_view)
    lateinit var toolbarSeparatorView: View

    @BindView(R.id.toolbar_title_text_view)
    lateinit var toolbarTitleTextView: TextView

    @BindView(R.id.heart_like_view)
    lateinit var heartLikeView: HeartLikeView

    @BindDimen(R.dimen.projects_small_avatar_size)
    @JvmField
    var smallAvatarSize = 0

    @BindDimen(R.dimen.projects_back_button_circle_size)
    @JvmField
    var backButtonCircleSize = 0

    /**
     * The start and end margins mark the two ends of the back button circle's sideways travel as
     * the header collapses, in pixels.
     */
    @BindDimen(R.dimen.projects_back_button_circle_start_margin)
    @JvmField
    var backButtonCircleStartMargin = 0

    @BindDimen(R.dimen.projects_back_button_circle_end_margin)
    @JvmField
    var backButtonCircleEndMargin = 0

    @BindDimen(R.dimen.stars_like_circle_width)
    @JvmField
    var likeButtonSize = 0

    @BindColor(R.color.color_accent)
    @JvmField
    var colorAccent = 0

    /**
     * Nullable and bound by the view binder, so every use goes through !!; it is only usable
     * between view binding and view destruction.
     */
    @BindView(R.id.recycler_view)
    @JvmField
    protected var recyclerView: RecyclerView? = null

    /**
     * Holds the project id and the aggregate flag used for loading and for the adapter.
     * onViewCreated overwrites it with the parameters returned by crutchLoadProjectDetails.
     */
    @Arg
    lateinit var projectModel: ProjectModel

    @Arg
    lateinit var redirectSource: ProjectDetailRedirect

    @Inject
    lateinit var adFoxUtils: AdFoxUtils

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * changeOpeningParameters returns a triple (id, aggregate, redirect) that replaces both
     * fragment args before the adapter is built or the presenter loads.
     */
    @Inject
    lateinit var crutchLoadProjectDetails: CrutchLoadProjectDetails

    @Inject
    lateinit var resourceUtils: ResourceUtils

    @Inject
    lateinit var viewUtils: ViewUtilsKt

    @Inject
    @JvmField
    var presenter: ProjectDetailPresenter? = null

    /**
     * Blends two colors by the collapse fraction, for the back arrow tint and the heart tint.
     */
    private val argbEvaluator = ArgbEvaluator.getInstance()

    /**
     * The last header bound by bindHeader. setHeaderHeight reads its aspectRatio and uses 2.5
     * while it is still null.
     */
    private var project: Project? = null

    // поехали с анимами хедера, если пользователь контролит скролл то тащим хедер в нужную позицию,
    // в противном случае сейвим позицию
    private var isLockedHeader: Boolean = true

    /**
     * True while the app bar is less than half collapsed. setHeaderHeight re-applies this state
     * after it changes the header height, so a resize keeps the open or closed look.
     */
    private var isHeaderExpanded = false


    /**
     * Created in onViewCreated and null before that, which is why onResume and setFeedModels check
     * it before asking for pixel loading.
     */
    protected var manager: DisablingScrollLinearLayoutManager? = null

    protected var adapter: ProjectDetailAdapter? = null
    /**
     * Лямбда выполнится, когда загрузится лого проекта и отскейлится
     */
    private var onLoadHeaderComplete: () -> Unit = {
        appBarLayout.setExpanded(true, false)
        isLockedHeader = false
        setHeaderHeight()
    }

    /**
     * Returns only a fully visible position, so it is RecyclerView.NO_POSITION (-1) when no row
     * fits completely. It throws if read before onViewCreated creates the manager.
     */
    val firstVisibleItem: Int
        get() = manager!!.findFirstCompletelyVisibleItemPosition()

    override fun getFragmentTag(): String {
        return "ProjectDetailFragment"
    }

    /**
     * Sets this fragment as the presenter's feedView on every call, so any path that gets the
     * presenter through this method also re-attaches the feed view.
     */
    override fun getPresenter(): ProjectDetailPresenter {
        val presenter = this.presenter!!
        presenter.feedView = this
        return presenter
    }

    /**
     * needScrollUp is read before the models are replaced, so it is true only when the first batch
     * lands in an empty feed; only then does pixel loading run from here.
     */
    override fun setFeedModels(models: List<BaseFeedViewModel>, isRefresh: Boolean) {
        val needScrollUp = adapter!!.feedViewModels.isEmpty()
        // itemCount is checked before the swap. When header or other rows are already present, the
        // loading view is hidden only after the next layout pass, so the new rows are drawn first.
        if (adapter!!.itemCount != 0) {
            setLayoutListener(recyclerView!!) { hideLoading() }
            hideErrorView()
        }
        adapter!!.feedViewModels = models
        if (isRefresh) {
            manager!!.scrollToPositionWithOffset(0, 0)
        }
        if (needScrollUp && manager != null) {
            getPresenter().loadPixelOnResume(recyclerView!!)
        }
        // Stops the pull-to-refresh spinner after every delivery, refresh or not.
        swipeRefreshLayout.isRefreshing = false
    }


    override fun getFragmentLayout(): Int {
        return R.layout.project_detail_fragment
    }

    override fun hasLoadingView(): Boolean {
        return true
    }

    override fun hasErrorView(): Boolean {
        return true
    }

    override fun handleLogin() {
        presenter!!.handleLogin()
    }

    /**
     * Retries with the current projectModel, which after onViewCreated holds the rewritten
     * parameters rather than the original args.
     */
    protected override fun onErrorViewReloadClick() {
        presenter!!.load(projectModel.id, projectModel.aggregate, redirectSource)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Refreshes only when feed models already exist. It calls super.showLoading directly, which
     * skips this class's showLoading override and its isHeaderPresent check.
     */
    override fun onResume() {
        super.onResume()
        if (adapter!!.hasFeedModels()) {
            super.showLoading()
            presenter!!.update()
        }
        if (manager != null) {
            getPresenter().loadPixelOnResume(recyclerView!!)
        }
    }

    /**
     * A FeedException goes into the adapter so the error shows inside the list while the header
     * stays. Any other error uses the base error view. Either way pull-to-refresh stays off until
     * hideErrorView turns it back on.
     */
    override fun showError(e: Throwable?) {
        if (e is FeedPresenter.FeedException) {
            adapter!!.feedError = e
        } else {
            super.showError(e)
        }
        swipeRefreshLayout.isEnabled = false
    }

    override fun hideErrorView() {
        super.hideErrorView()
        swipeRefreshLayout.isEnabled = true
    }

    /**
     * Once the adapter has a header, the full-screen loading view is skipped so it does not cover
     * content already on screen.
     */
    override fun showLoading() {
        if (!adapter!!.isHeaderPresent) super.showLoading()
    }

    override fun displayVideoDetail(post: MainFeedPost?) {
        FeedNavigator.openFeedPostDetailActivity(this, post, 0)
    }

    override fun displaySubcategoryDetail(projectId: String, isSubProject: Boolean) {
        // Opens a nested project detail with the same redirectSource, so the child screen keeps
        // the origin of this one.
        ProjectDetailNavigator.openProjectDetail(activity, ProjectModel(projectId, isSubProject), redirectSource)
    }

    override fun displayPersonDetail(id: String) {
        // The id must be numeric; toLong throws NumberFormatException otherwise.
        StarsNavigator.openStarsDetailActivity(this, id.toLong())
    }

    /**
     * For every result, whatever the request code, any post that FeedNavigator still holds has its
     * liked flag and like count copied into the adapter. This keeps likes made on the detail
     * screen in sync with the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (FeedNavigator.getMainFeedPostExtra() != null) {
            val mainFeedPost = FeedNavigator.getMainFeedPostExtra()
            val videoModel = NoveltyUpdateModel(mainFeedPost.id,
                    mainFeedPost.isLiked, mainFeedPost.likeCount)
            adapter!!.updateVideoModel(videoModel)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Screen width changes with the configuration. All rows are rebound and the header height,
     * derived from width divided by aspect ratio, is recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter!!.notifyDataSetChanged()
        setHeaderHeight()
    }

    /**
     * Order matters: the parameters are rewritten first because the adapter and load use them, the
     * manager and adapter must exist before they are attached, and attachFeedPresenter runs before
     * load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (projectModel != null && redirectSource != null) {
            // Destructured as id, aggregate flag and redirect source, in that order.
            val (first, second, third) = crutchLoadProjectDetails
                    .changeOpeningParameters(projectModel.id, projectModel.aggregate, redirectSource)
            projectModel = ProjectModel(first, second)
            redirectSource = third
        }

        manager = DisablingScrollLinearLayoutManager(context)
        // Photo clicks go through presenter.feedView at click time, which getPresenter sets to
        // this fragment.
        adapter = ProjectDetailAdapter(redirectSource, projectModel.aggregate,
        (object : PhotoClickListener { override fun onPhotoClicked(clickModel: FeedPhotoInstagramModel) = presenter!!.feedView.openFeedPhotoDetailActivity(clickModel.mainFeedPost, clickModel.position) }))

        recyclerView!!.layoutManager = manager
        recyclerView!!.adapter = adapter

        val itemDecoration = ProjectPersonDetailDecorator(resourceUtils.getColor(R.color.finestGray))
        recyclerView!!.addItemDecoration(itemDecoration)

        // The callback expands the app bar as well; the trailing null is the lambda's return
        // value.
        recyclerView!!.addOnScrollListener(UpScrollListener(goUpButton,
                recyclerView!!.layoutManager, {
            appBarLayout.setExpanded(true)
            null
        }))
        recyclerView!!.addOnScrollListener(RecyclerViewPreloader<FeedImageModel>(this,
                adapter!!,
                adapter!!))

        val itemAnimator = recyclerView!!.itemAnimator
        // Turning off change animations makes notifyItemChanged rebind rows in place without a
        // cross-fade, for example on like, quiz or voting updates.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // Paging, shared-image cleanup, ad loading and pixel loading by scroll are wired only when
        // the screen was not opened from the VIDEO redirect.
        if (redirectSource != ProjectDetailRedirect.VIDEO) recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition = manager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = manager!!.findLastVisibleItemPosition()
                val adapterPosition = PhotoDetailNavigator.adapterPosition
                // The shared image views kept for the photo transition are cleared once that
                // photo's adapter position leaves the visible range.
                if (adapterPosition < firstVisibleItemPosition || adapterPosition > lastVisibleItemPosition) {
                    PhotoDetailNavigator.clearSharedImageViews()
                }
                val models = adapter!!.feedViewModels
                // Requests the next page, keyed by the last model's post date, once the first
                // visible row reaches half of itemCount. For example, with 40 items it triggers
                // from position 20. It fires on every scroll event past that point.
                if (firstVisibleItemPosition >= adapter!!.itemCount / 2 && !models.isEmpty()) {
                    getPresenter().loadFeedData(models[models.size - 1].apiPost.date)
                }
                // emptyCount is the number of non-feed rows. Subtracting it turns list positions
                // into feed indexes, clamped at 0, which holds when those rows come before the
                // feed. For example, with 25 items and 20 models, visible rows 7..12 map to 2..7
                // and rows 0..3 map to 0..0.
                val emptyCount = adapter!!.itemCount - models.size
                val firstVisible = Math.max(firstVisibleItemPosition - emptyCount, 0)
                val lastVisible = Math.max(lastVisibleItemPosition - emptyCount, 0)

                getPresenter().loadAdsOnScroll(firstVisible, lastVisible)

                getPresenter().loadPixel(firstVisible)
            }
        })


        // App bar offsets arrive in onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this)
        toolbarSeparatorLayout.visibility = View.GONE
        backButtonCircleView.setOnClickListener { activity!!.finish() }
        // Only animates the heart to the opposite of its current state; no presenter call is made
        // here.
        likeCircleView.setOnClickListener { heartLikeView.animateLike(!heartLikeView.isLiked) }
        statusBarView.visibility = View.VISIBLE
        // Sizes the status bar backdrop to the real status bar height; onOffsetChanged later fades
        // it in as the header collapses.
        statusBarView.layoutParams.height = ViewUtils.getStatusBarHeight()
        statusBarView.requestLayout()
        swipeRefreshLayout.setColorSchemeColors(colorAccent)
        // Pull-to-refresh only posts OnShowMoreEpisodesClickEvent on the default EventBus and
        // stops the spinner at once; any reload is left to subscribers of that event.
        swipeRefreshLayout.setOnRefreshListener {
            EventBus.getDefault().post(ProjectDetailEvents.OnShowMoreEpisodesClickEvent())
            swipeRefreshLayout.isRefreshing = false
        }

        // выставляем размеры хедеру
        val widthSpec = View.MeasureSpec.makeMeasureSpec(ViewUtils.getScreenWidth(), View.MeasureSpec.EXACTLY)
        // Measures with the exact screen width and an unbounded height so both views have measured
        // sizes early. The 240 dp collapsing height below is temporary until setHeaderHeight runs.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        headerImageView.measure(widthSpec, heightSpec)
        titleLayout.measure(widthSpec, heightSpec)

        collapsingToolbarLayout.layoutParams.height = ViewUtils.dpToPx(240)
        collapsingToolbarLayout.requestLayout()
        // Starts collapsed with no animation. Together with isLockedHeader set at the end,
        // onOffsetChanged keeps it pinned shut until onLoadHeaderComplete unlocks it.
        appBarLayout.setExpanded(false, false)

        // Subscribes to the adapter's shared click streams. The subscriptions are kept in
        // clickListeners, and errors are only logged.
        clickListeners.add(ProjectDetailAdapter.videoClickListener.invoke()
                .subscribe({ videoClickModel -> presenter!!.openVideoDetail(videoClickModel) }, { err -> Timber.d(err) }))
        clickListeners.add(ProjectDetailAdapter.subprojectClickListener.invoke()
                .subscribe({ subprojectModel -> presenter!!.openSubcategories(subprojectModel.id, subprojectModel.aggregate) }) { err -> Timber.d(err) })
        clickListeners.add(ProjectDetailAdapter.personClickListener.invoke()
                .subscribe(presenter!!::openPersonDetail) { err -> Timber.d(err) })
        // Asks for the full-screen ad each time the view is created.
        adFoxUtils.showAdfoxFullscreen()

        // The feed presenter is attached with the saved state before load starts.
        presenter!!.attachFeedPresenter(projectModel.id, savedInstanceState)
        presenter!!.load(projectModel.id, projectModel.aggregate, redirectSource)
        appBarLayout.setExpanded(false, false)
        isLockedHeader = true
    }

    /**
     * selectedPosition must not be null. The flags reuse an existing photo activity instance. The
     * result comes back to onActivityResult, which reads FeedNavigator's extra rather than request
     * code 157.
     */
    override fun openFeedPhotoDetailActivity(post: MainFeedPost?, selectedPosition: Int?) {
        val intent = Henson.with(context)
                .gotoFeedPhotoDetailActivity()
                .mainFeedPost(post)
                .selectedPosition(selectedPosition!!)
                .build()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivityForResult(intent, 157)
    }



    override fun displayProjectWithSubcategories(detailSubcategoriesVideoModel: DetailSubcategoriesVideoModel) {
        bindHeader(detailSubcategoriesVideoModel.header)
        adapter!!.setSubprojectsModels(detailSubcategoriesVideoModel.projectDetailModel, detailSubcategoriesVideoModel.subprojects)
        hideLoading()
    }

    /**
     * Unlike the other display methods, this one does not hide loading. It asks the presenter for
     * updateData after the list's next layout pass.
     */
    override fun displayProjectWithPersons(detailPersonsModel: DetailPersonsModel) {
        bindHeader(detailPersonsModel.header)
        adapter!!.setPersonModels(detailPersonsModel.projectDetail,
                detailPersonsModel.persons,
                detailPersonsModel.seasons)
        setLayoutListener(recyclerView!!) { presenter!!.updateData() }
    }

    override fun displayProjectWithVideos(detailVideoModel: DetailVideoModel) {
        bindHeader(detailVideoModel.header)
        adapter!!.setModels(detailVideoModel.projectDetailModel, detailVideoModel.episodes, detailVideoModel.seasons)
        hideLoading()
    }

    /**
     * Обновим header проекта
     */
    private fun bindHeader(projectHeaderModel: Project) {
        // project is set first so the setHeaderHeight call made from the image callback uses this
        // project's aspect ratio.
        project = projectHeaderModel
        TextUtils.bindTextView(projectHeaderModel.title, toolbarTitleTextView)
        TextUtils.bindTextView(projectHeaderModel.title, titleTextView)
        // An empty subtitle is hidden. Nothing here sets its text or shows it again.
        if (subTitleTextView.text.toString().isEmpty()) {
            subTitleTextView.visibility = View.GONE
        }
        swipeRefreshLayout.isEnabled = true
        // Loads a 640-wide resized image. On the first success it runs the expand-and-unlock
        // lambda and then replaces it, so later binds only recompute the height. If the load fails
        // nothing runs, and the header stays locked and collapsed.
        if (project != null && !project!!.image.isEmpty()) {
            Glide.with(headerImageView)
                    .load(BaseImageResizer.getUrl("show", project!!.image, 640, 0))
                    .listener(GlideLoadListener<Drawable>({
                        onLoadHeaderComplete()
                        // после первой загрузки хедера только пересчитываем высоту
                        onLoadHeaderComplete = { setHeaderHeight() }
                    }, {})).fitCenter().into(headerImageView)
        }
        ProjectsGlideHelper.getInstance().getProjectSmallRequest(projectHeaderModel.avatarImage).into(smallAvatarImageView)

        // Sends a screen view named after the title on every bind.
        analytics.sendScreen(Screen("video_${projectHeaderModel.title}"))
    }



    /**
     * Computes percentage as the collapse fraction: 0 when fully expanded, 1 when fully collapsed.
     * For example, a range of 400 and an offset of -100 gives 0.25.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // делаем плавные элбеды для тайталыюо бара
        var percentage = (Math.abs(verticalOffset)).toFloat() / appBarLayout.totalScrollRange
        // запоминаем, хедер нарастнут или нет, в определенные моменты времени он может быть в середине экрана, тогда возьмем его из сейэ
        isHeaderExpanded = percentage < 0.5f

        // While locked, any offset other than fully collapsed (range + offset == 0) forces a
        // collapse again and skips all visual updates.
        if (isLockedHeader && appBarLayout.totalScrollRange + verticalOffset != 0) {
            appBarLayout.setExpanded(false, false)
            return
        }
        // Pull-to-refresh is allowed only when fully expanded.
        swipeRefreshLayout.isEnabled = verticalOffset == 0

        // наливаем серый фон статусбара
        statusBarView.alpha = percentage

        // альфа для картинки хедера
        headerImageView.alpha = 1 - percentage

        // круг с кнопкой назад анимируем
        val totalTranslationX = ((backButtonCircleEndMargin - backButtonCircleStartMargin) * percentage + backButtonCircleStartMargin).toInt()
        // The x position moves linearly from the start margin to the end margin. With margins of
        // 16 and 56 px, 0.5 gives 36.
        backButtonCircleView.translationX = totalTranslationX.toFloat()
        backButtonCircleView.alpha = 1 - percentage // наоборот, прозрачируем
        // цвет стрелочки кнопки назад наоборот чтобы был контраст для тулбара
        backButtonImageView.drawable.mutate()?.setColorFilter(
                argbEvaluator.evaluate(percentage, Color.WHITE, Color.BLACK) as Int,
                PorterDuff.Mode.SRC_IN) // нам нужно анимировать переход цветов

        // тоже самое с сердцем
        likeCircleView.alpha = 1 - percentage
        // The heart tint goes from white when expanded to the accent color when collapsed.
        heartLikeView.setColorFilter(argbEvaluator.evaluate(percentage, Color.WHITE, colorAccent) as Int)

        // в тулбаре при аппеаренсе добавим паддинги иконке и текст
        val extraPadding = (ViewUtils.dpToPx(6) * (1 - percentage)).toInt()
        smallAvatarImageView.alpha = percentage
        // The small avatar sits right after the back circle, plus up to 6 dp of extra padding that
        // shrinks to 0 at full collapse.
        smallAvatarImageView.translationX = (backButtonCircleSize + totalTranslationX + extraPadding).toFloat()

        // The left padding starts the toolbar title after the avatar and a 6 dp gap. The right
        // padding keeps the like button's width free.
        val titlePadding = (smallAvatarImageView.translationX + smallAvatarSize.toFloat() + ViewUtils.dpToPx(6).toFloat()).toInt()
        toolbarTitleTextView.setPadding(titlePadding, 0, likeButtonSize, 0)
        toolbarTitleTextView.alpha = percentage

        // The large title fades out. The separator below uses percentage*2-1, so it stays
        // invisible for the first half of the collapse; 0.75 gives 0.5.
        titleLayout.alpha = 1 - percentage

        // и линия внизу
        toolbarSeparatorView.alpha = percentage * 2 - 1
    }

    /**
     * Sets the image height to screen width divided by aspect ratio, then waits for titleLayout's
     * size and sets the collapsing height to title height plus image height. For example, 1080 /
     * 2.5 = 432, and with a 200 px title that gives 632.
     */
    private fun setHeaderHeight() {
        val aspectRatio = project?.aspectRatio ?: 2.5f
        val headerHeight: Int = (resources.displayMetrics.widthPixels / aspectRatio).toInt()

        setSizeListener(titleLayout) { width, height ->
            if (collapsingToolbarLayout.layoutParams is AppBarLayout.LayoutParams) {
                val coll = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
                coll.height = height + headerHeight
                collapsingToolbarLayout.layoutParams = coll
            }
            appBarLayout.setExpanded(isHeaderExpanded)
        }
    }

    /**
     * The hide and update variants for quizzes and votings all pass false; only the show variants
     * pass true.
     */
    override fun hideLoadingForQuiz(id: Long) {
        hideShowLoadingForQuiz(id, false)
    }

    override fun showLoadingForQuiz(id: Long) {
        hideShowLoadingForQuiz(id, true)
    }

    override fun updateQuiz(id: Long) {
        hideShowLoadingForQuiz(id, false)
    }

    override fun hideLoadingForVoting(id: Long) {
        hideShowLoadingForVoting(id, false)
    }

    override fun showLoadingForVoting(id: Long) {
        hideShowLoadingForVoting(id, true)
    }

    override fun updateVoting(id: Long) {
        hideShowLoadingForVoting(id, false)
    }

    override fun updateVotingQuiz(id: Long, votingId: Int) {
    }

    /**
     * Calls setAnimate on every quiz holder in the visible range, both ends included, then passes
     * the loading state for this id to the adapter.
     */
    private fun hideShowLoadingForQuiz(id: Long, isAnimate: Boolean) {
        var i = manager!!.findFirstVisibleItemPosition()
        val lastVisible = manager!!.findLastVisibleItemPosition()
        while (i < lastVisible + 1) {
            val holder = recyclerView!!.getChildViewHolder(manager!!.findViewByPosition(i)!!)
            if (holder is FeedQuizAnimated) (holder as FeedQuizAnimated).setAnimate()
            i++
        }
        adapter!!.hideShowLoadingForQuiz(isAnimate, id)
    }

    /**
     * The same as the quiz version, but for voting holders and the adapter's voting state.
     */
    private fun hideShowLoadingForVoting(id: Long, isAnimate: Boolean) {
        var i = manager!!.findFirstVisibleItemPosition()
        val lastVisible = manager!!.findLastVisibleItemPosition()
        while (i < lastVisible + 1) {
            val holder = recyclerView!!.getChildViewHolder(manager!!.findViewByPosition(i)!!)
            if (holder is FeedVotingAnimated) (holder as FeedVotingAnimated).setAnimate()
            i++
        }
        adapter!!.hideShowLoadingForVoting(isAnimate, id)
    }

    @Subscribe
    fun onGoToDetailClickEvent(event: FeedEvents.OnGoToDetailClickEvent) {
        // Hands the player that the presenter keeps to the post, if there is one, before opening
        // the detail; the scroll target comes from FeedEvents.
        val savedPlayer = presenter!!.getVideoPlayerForProjects()
        val feedPost = event.mainFeedPost
        if (savedPlayer != null) {
            feedPost.videoPlayer = savedPlayer
        }
        FeedNavigator.openFeedPostDetailActivity(this, feedPost, FeedEvents.getScrollTo())
    }

    @Subscribe
    fun onPhotoClickEvent(event: FeedEvents.OnPhotoClickEvent) {
        val savedPlayer = presenter!!.getVideoPlayerForProjects()
        val feedPost = event.feedPost
        if (savedPlayer != null) {
            feedPost.videoPlayer = savedPlayer
        }
        // The selected attachment decides the target: video attachments open the post detail and
        // others open the photo detail.
        if (event.attachments[event.selectedPosition].isVideo) {
            FeedNavigator.openFeedPostDetailActivity(this, feedPost, FeedEvents.getScrollTo())
        } else {
            FeedNavigator.openFeedPhotoDetailActivity(this, event)
        }
        // Blocks vertical scrolling for 350 ms after the launch, then turns it back on in the
        // posted runnable if the manager is still there.
        manager!!.setCanScrollVertically(false)
        recyclerView!!.postDelayed({
            val currentManager = manager
            if (currentManager != null) {
                currentManager.setCanScrollVertically(true)
            }
        }, 350)
    }

}
