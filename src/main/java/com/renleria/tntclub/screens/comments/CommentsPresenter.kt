/*
 * Keeps one comment thread, chosen by commentsId, as an ordered in-memory list of FeedCommentModel
 * and keeps the CommentsView in step with it through load, send, edit, delete, report and like
 * refresh operations. Most network work goes through CommentsRepository, with results handled on
 * the main thread and bound to the fragment's DESTROY_VIEW event. The model list, the two has-more
 * flags and the edit/reply targets are shared by all operations. Each operation has its own
 * Disposable that either blocks a second call while one runs or is disposed first. The list
 * survives recreation through the repository's model cache, and other state goes through Icepick.
 */
package com.renleria.tntclub.screens.comments

import android.os.Bundle
import com.renleria.repository.exception.RetrofitException
import com.renleria.thtclub.R
import com.renleria.tntclub.TntApp
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.repository.api.AutoDisposable
import com.renleria.tntclub.domain.profile.ProfileRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.comments.repository.CommentsRepository
import com.renleria.tntclub.screens.comments.repository.model.AddCommentResponse
import com.renleria.tntclub.screens.comments.repository.model.CommentResponse
import com.renleria.tntclub.screens.comments.repository.model.CommentUser
import com.renleria.tntclub.screens.comments.repository.model.GetCommentsResponse
import com.renleria.tntclub.screens.feed.detail.FeedDetailView
import com.renleria.tntclub.screens.feed.view_models.imp.comments.FeedCommentModel
import com.renleria.tntclub.utils.ObjectUtils
import com.renleria.tntclub.utils.TextUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import icepick.Icepick
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import toothpick.Toothpick
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * commentsId is passed to every repository call that reads or changes comments, and the listener
 * receives the new total count after a comment is added or deleted.
 */
open class CommentsPresenter(protected var commentsId: String, private val onCommentsCountChangedListener: OnCommentsCountChangedListener) : FragmentPresenter<CommentsView>() {

	@Inject
	internal lateinit var commentsRepository: CommentsRepository
	@Inject
	internal lateinit var registrationRepository: RegistrationRepository
	@Inject
	internal lateinit var profileRepository: ProfileRepository

	/**
	 * Index 0 is the top of the thread: older pages are inserted at the front and newer pages and
	 * sent comments are appended. The view is given this same list instance.
	 */
	val commentsFeedModels: ArrayList<FeedCommentModel> = arrayListOf()

	/**
	 * Created on the first send attempt and kept until a send succeeds, so a retried send passes
	 * the same id to addComment.
	 */
	internal var uuid: UUID? = null
	/**
	 * A non-null commentToEdit means edit mode. commentToReplay's id becomes answeredCommentId on
	 * send or edit.
	 */
	internal var commentToEdit: CommentResponse? = null
	internal var commentToReplay: CommentResponse? = null

	/**
	 * Set from !isLastPage on every load that moves toward the top.
	 */
	@get:JvmName("isHasMoreCommentsOnTop")
	var hasMoreCommentsOnTop: Boolean = false
		internal set
	/**
	 * Set to true only by loadCommentsForComment and to false by a first-page load. Inverse loads
	 * keep it true only while full pages arrive.
	 */
	@get:JvmName("isHasMoreCommentsOnBottom")
	var hasMoreCommentsOnBottom: Boolean = false
		internal set

	/**
	 * One load disposable is shared by every list-loading path, so any running load blocks the
	 * others, except reloadComments, which cancels it.
	 */
	private var loadCommentsDisposable: Disposable? = null
	private var sendCommentDisposable: Disposable? = null
	private var editCommentDisposable: Disposable? = null
	private var deleteCommentDisposable: Disposable? = null
	private var handleLoginDisposable: Disposable? = null

	fun interface OnCommentsCountChangedListener {
		fun commentCountChange(count: Int)
	}

	init {
		// Runs at construction, so the lateinit repositories are set before any method uses them.
		Toothpick.inject(this, TntApp.getAppScope())
	}

	/**
	 * A null idOnTop fetches the newest page, which reaches the thread's bottom, so only that case
	 * clears hasMoreCommentsOnBottom. A non-null id fetches the page above that comment.
	 */
	private fun getLoadCommentsObservable(idOnTop: String?): Observable<List<FeedCommentModel>>
	{
		return commentsRepository
				.getCommentsSync(commentsId, idOnTop)
				.doOnNext { getCommentsResponse ->
					hasMoreCommentsOnTop = !getCommentsResponse.isLastPage
					if (idOnTop == null) {
						hasMoreCommentsOnBottom = false
					}
				}
				.map(this::toFeedModels)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent<List<FeedCommentModel>>(FragmentEvent.DESTROY_VIEW))
	}

	/**
	 * Ignored while a previous delete is still running. After the server replies, the new count
	 * goes to the listener, and the list is replaced by a copy without commentId before the view
	 * drops the row.
	 */
	fun deleteComment(commentId: String) {
		if (deleteCommentDisposable == null || deleteCommentDisposable!!.isDisposed) {
			deleteCommentDisposable = commentsRepository.deleteComment(commentsId, commentId)
					.map(this::countChanged)
					.map { filterModels(commentId) }
					.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
					.subscribeWith(object : AutoDisposable<List<FeedCommentModel>>() {
						override fun onNext(list: List<FeedCommentModel>) {
							commentsFeedModels.clear()
							commentsFeedModels.addAll(list)
							view.removeComment(commentId)
						}

						override fun onError(e: Throwable) {
							super.onError(e)
							view.showErrorSnackBar(TextUtils.getConnectionError(e, true))
						}
					})
		}
	}

	/**
	 * If models are already present, for example after a restore, they are redrawn without a
	 * request and the edit or reply state is pushed to the view again. Otherwise the first page is
	 * loaded. The second setComments argument is true when the load took less than MIN_LOAD_TIME:
	 * 800 ms gives true, and 2500 ms gives false.
	 */
	open fun getComments() {
		if (commentsFeedModels.isNotEmpty()) {
			view.setComments(commentsFeedModels, false, hasMoreCommentsOnTop)
			if (commentToEdit != null) {
				// setCommentToEdit also rebuilds the reply target from the edited comment, so the
				// reply branch runs only when nothing is being edited.
				setCommentToEdit(commentToEdit)
			} else if (commentToReplay != null) {
				setCommentToReplay(commentToReplay)
			}
		} else if (loadCommentsDisposable == null || loadCommentsDisposable!!.isDisposed) {
			val startTime = System.currentTimeMillis()
			view.showLoadingForComments()
			loadCommentsDisposable = getLoadCommentsObservable(null)
					.subscribeWith(object : AutoDisposable<List<FeedCommentModel>>() {
						override fun onNext(list: List<FeedCommentModel>) {
							commentsFeedModels.addAll(list)
							view.setComments(commentsFeedModels, ((System.currentTimeMillis() - startTime) < MIN_LOAD_TIME), hasMoreCommentsOnTop)
						}

						override fun onError(e: Throwable) {
							super.onError(e)
							view.showErrorForComments(e)
						}
					})
		}
	}

	/**
	 * Any earlier run is disposed so that only the latest one updates the models, and nothing
	 * happens without a token. The ids of the loaded models are sent for like state, the returned
	 * likes are written into the models, and the list is redrawn.
	 */
	fun handleLogin() {
		if (handleLoginDisposable != null && !handleLoginDisposable!!.isDisposed) {
			handleLoginDisposable!!.dispose()
		}

		if (!registrationRepository.hasToken())
			return

		handleLoginDisposable = Observable.just(commentsFeedModels)
				.map(this::commentIds)
				.flatMap(this::likesForIds)
				.map(this::applyLikes)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribeWith(object : AutoDisposable<GetCommentsResponse>() {
					override fun onNext(o: GetCommentsResponse) {
						view.setComments(commentsFeedModels, false, hasMoreCommentsOnTop)
					}
				})
	}

	/**
	 * Replaces the whole list with the page that contains commentId, after a 500 ms delay. It
	 * marks the bottom as open so that loadMoreCommentsInversed can fetch the comments below.
	 */
	fun loadCommentsForComment(commentId: String) {
		if (loadCommentsDisposable != null && !loadCommentsDisposable!!.isDisposed) {
			return
		}

		view.showLoadingProgressBar()
		loadCommentsDisposable = Observable.just(commentId)
				.delay(500, TimeUnit.MILLISECONDS)
				.flatMap { deletedCommentId -> commentsRepository.getCommentsForCommentSync(commentsId, deletedCommentId) }
				.doOnNext { response ->
					hasMoreCommentsOnTop = !response.isLastPage
					hasMoreCommentsOnBottom = true
				}
				.map(this::toFeedModels)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose<List<FeedCommentModel>>(bindUntilEvent<List<FeedCommentModel>>(FragmentEvent.DESTROY_VIEW))
				.subscribeWith(object : AutoDisposable<List<FeedCommentModel>>() {
					override fun onNext(list: List<FeedCommentModel>) {
						commentsFeedModels.clear()
						commentsFeedModels.addAll(list)
						view.setCommentsOnReplay(commentsFeedModels, hasMoreCommentsOnTop, commentId)
					}

					override fun onError(e: Throwable) {
						super.onError(e)
						var error: String? = null
						// A 404 means the target comment no longer exists and is reported with its
						// own message. Any other error falls back to the connection error text.
						if (e is RetrofitException && e.response?.code() ==  404) {
							error = TextUtils.getString(R.string.feed_comment_deleted)
						}
						error = error ?: TextUtils.getConnectionError(e, true)

						view.showErrorSnackBar(error)
					}
				})
	}

	/**
	 * The top model's id anchors the page above it. With an empty list, null is passed instead,
	 * which fetches the first page and clears the bottom flag. For example, a list of c5..c9 plus
	 * a returned page of c0..c4 gives c0..c9.
	 */
	fun loadMoreComments() {
		if (loadCommentsDisposable != null && !loadCommentsDisposable!!.isDisposed) {
			return
		}

		view.showLoadingForComments()
		loadCommentsDisposable = getLoadCommentsObservable(
				if (commentsFeedModels.size > 0) commentsFeedModels[0].commentResponse.id else null)
				.subscribeWith(object : AutoDisposable<List<FeedCommentModel>>() {
					override fun onNext(feedCommentModels: List<FeedCommentModel>) {
						commentsFeedModels.addAll(0, feedCommentModels)
						view.setCommentsOnLoadMore(commentsFeedModels, hasMoreCommentsOnTop)
					}

					override fun onError(e: Throwable) {
						super.onError(e)
						view.showErrorSnackBar(TextUtils.getConnectionError(e, true))
					}
				})
	}

	/**
	 * Needs both the bottom flag and a non-empty list, and it is anchored on the last model's id.
	 * The flag stays true only when exactly 10 comments come back: 10 keeps it true, and 7 clears
	 * it. Errors get only AutoDisposable's default handling.
	 */
	fun loadMoreCommentsInversed() {
		if (!hasMoreCommentsOnBottom) {
			return
		}
		if ((loadCommentsDisposable == null || loadCommentsDisposable!!.isDisposed) && !commentsFeedModels.isEmpty()) {
			loadCommentsDisposable = commentsRepository
					.getCommentInverseSync(commentsId, commentsFeedModels[commentsFeedModels.size - 1].commentResponse.id)
					.doOnNext { response -> hasMoreCommentsOnBottom = response.comments.size == 10 }
					.map(this::toFeedModels)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose<List<FeedCommentModel>>(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
					.subscribeWith(object : AutoDisposable<List<FeedCommentModel>>() {
						override fun onNext(list: List<FeedCommentModel>) {
							commentsFeedModels.addAll(list)
							view.setCommentsInversed(commentsFeedModels)
						}
					})
		}
	}

	/**
	 * The cached models are added only when the list is empty and a bundle exists, so a list that
	 * is still alive is never duplicated.
	 */
	final override fun onRestoreState(savedInstanceState: Bundle?) {
		Icepick.restoreInstanceState(this, savedInstanceState)
		if (commentsFeedModels.size == 0 && savedInstanceState != null) {
			commentsFeedModels.addAll(commentsRepository.commentModels)
		}
	}

	/**
	 * Stores the list in the repository cache that onRestoreState reads back.
	 */
	final override fun onSaveState(outState: Bundle) {
		Icepick.saveInstanceState(this, outState)
		commentsRepository.putCommentModels(commentsFeedModels)
	}

	/**
	 * Edit mode sends an edit, and otherwise the text goes to sendComment. Text that is blank
	 * after trimming characters up to ' ' is ignored.
	 */
	fun onSendCommentClick(text: String) {
		if (commentToEdit != null) {
			if (!registrationRepository.hasToken()) {
				view.showNoAuthorizationAlert()
			} else if (!text.trim { it <= ' ' }.isEmpty()) {
				if (editCommentDisposable == null || editCommentDisposable!!.isDisposed) {
					// The reply target is read at click time, so the success handler writes the
					// same values that were sent.
					val answeredCommentId = if (commentToReplay == null) null else commentToReplay!!.id
					val answeredCommentName = if (commentToReplay == null) null else commentToReplay!!.commentUser.displayName

					view.showLoadingProgressBar()
					editCommentDisposable = commentsRepository.editComment(commentsId, commentToEdit!!.id, answeredCommentId, text)
							.compose<AddCommentResponse>(bindUntilEvent<AddCommentResponse>(FragmentEvent.DESTROY_VIEW))
							.subscribeWith(object : AutoDisposable<AddCommentResponse>() {
								// The local edited object gets the new text and reply fields and
								// replaces the first model with the same id. Edit mode, the reply
								// target and the input are then cleared.
								override fun onNext(response: AddCommentResponse) {
									commentToEdit!!.text = text
									commentToEdit!!.answeredCommentId = answeredCommentId
									commentToEdit!!.answeredUserName = answeredCommentName

									for (feedCommentModel in commentsFeedModels) {
										if (ObjectUtils.equals(commentToEdit!!.id, feedCommentModel.commentResponse.id)) {
											feedCommentModel.commentResponse = commentToEdit!!
											break
										}
									}

									view.setComments(commentsFeedModels, false, hasMoreCommentsOnTop)
									commentToReplay = null
									commentToEdit = null
									view.setCommentToReplay(null)
									view.setEditTextValue("")
									view.setEditMode(false)
								}

								override fun onError(e: Throwable) {
									super.onError(e)
									view.showErrorSnackBar(TextUtils.getConnectionError(e, true))
								}
							})
				}
			}
		} else {
			sendComment(text)
		}
	}

	/**
	 * Unlike the other loads, this cancels any running load and then replaces the whole list with
	 * the first page. isSwipeReversed is only passed on to the view.
	 */
	open fun reloadComments(isSwipeReversed: Boolean) {
		if (loadCommentsDisposable != null && !loadCommentsDisposable!!.isDisposed) {
			loadCommentsDisposable!!.dispose()
		}

		loadCommentsDisposable = getLoadCommentsObservable(null)
				.subscribeWith(object : AutoDisposable<List<FeedCommentModel>>() {
					override fun onNext(list: List<FeedCommentModel>) {
						commentsFeedModels.clear()
						commentsFeedModels.addAll(list)
						view.setCommentsOnReload(commentsFeedModels, isSwipeReversed, hasMoreCommentsOnTop)
					}
					override fun onError(e: Throwable) {
						super.onError(e)
						view.showErrorForComments(e)
					}
				})
	}

	/**
	 * The token check comes before the blank check, so a signed-out user sees the alert even for
	 * empty text.
	 */
	fun sendComment(text: String) {
		if (!registrationRepository.hasToken()) {
			view.showNoAuthorizationAlert()
			return
		}
		if (text.trim { it <= ' ' }.isEmpty()) {
			return
		}
		if (sendCommentDisposable == null || sendCommentDisposable!!.isDisposed) {
			if (uuid == null) {
				uuid = UUID.randomUUID()
			}
			val answeredCommentId = if (commentToReplay == null) null else commentToReplay!!.id
			val answeredCommentName = if (commentToReplay == null) null else commentToReplay!!.commentUser.displayName

			view.showLoadingProgressBar()
			// A non-empty response text means the user is banned, and a negative count means
			// comments are disabled. Both throw, so onNext is skipped and the error goes to
			// onError.
			sendCommentDisposable = commentsRepository.addComment(uuid!!.toString(), commentsId, answeredCommentId, text)
					.doOnNext(Consumer<AddCommentResponse> { response ->
						val responseText = response.text
						if (!responseText.isNullOrEmpty()) {
							throw CommentException.BanCommentsException(responseText, response.description)
						}
						if (response.count < 0) {
							throw CommentException.DisabledCommentsException()
						}
					})
					.map({ response ->
						val commentResponse = CommentResponse()
						commentResponse.commentId = response.commentId
						commentResponse.updateTime = System.currentTimeMillis()
						commentResponse.text = text
						val user = CommentUser()
						user.avatarId = profileRepository.getUserAvatar()
						user.displayName = profileRepository.getUserProfile()!!.displayName
						commentResponse.commentUser = user
						commentResponse.answeredCommentId = answeredCommentId
						commentResponse.answeredUserName = answeredCommentName
						commentResponse.isMine = true

						onCommentsCountChangedListener.commentCountChange(response.count)

						commentResponse
					})
					.map { FeedCommentModel(it) }
					.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
					.subscribeWith(object : AutoDisposable<FeedCommentModel>() {
						// The new comment is appended at the bottom, the reply target is cleared,
						// and uuid is reset so that the next comment gets a fresh id.
						override fun onNext(feedCommentModel: FeedCommentModel) {
							commentsFeedModels.add(feedCommentModel)
							view.addComment(feedCommentModel)
							commentToReplay = null
							setCommentToReplay(null)
							uuid = null
						}

						// The ban and disabled dialogs are shown only when the view is a
						// FeedDetailView. Otherwise the alert's retry calls sendComment again with
						// the same text, and uuid is still set at that point.
						override fun onError(e: Throwable) {
							super.onError(e)
							if (e is CommentException.DisabledCommentsException && view is FeedDetailView) {
								(view as FeedDetailView).showDisableCommentsDialog()
							} else if (e is CommentException.BanCommentsException && view is FeedDetailView) {
								(view as FeedDetailView).showBanCommentDialog(e.text, e.description)
							} else {
								view.showErrorAlert(e) { sendComment(text) }
							}
						}
					})
		}
	}

	/**
	 * The Completable is returned to the caller to subscribe to. After it completes, every loaded
	 * model with this id is marked as reported by the user.
	 */
	fun sendReport(id: String): Completable {
		return commentsRepository.reportComment(id)
				.doOnComplete {
					for (model in commentsFeedModels) {
						if (model.id == id) {
							model.commentResponse.isReportedByMe = true
						}
					}
				}
	}

	/**
	 * A reply target is rebuilt from the edited comment's non-blank answeredCommentId as a stub
	 * that holds only the id and the display name. Passing null leaves edit mode and empties the
	 * input.
	 */
	fun setCommentToEdit(commentToEdit: CommentResponse?) {
		this.commentToEdit = commentToEdit
		view.setEditTextValue(if (commentToEdit == null) "" else commentToEdit.text)

		commentToReplay = null
		val commentAnsweredId = commentToEdit?.answeredCommentId
		if (commentToEdit != null && commentAnsweredId != null && !commentAnsweredId.trim { it <= ' ' }.isEmpty()) {
			commentToReplay = CommentResponse()
			commentToReplay!!.commentId = commentAnsweredId
			val user = CommentUser()
			user.displayName = commentToEdit!!.answeredUserName
			commentToReplay!!.commentUser = user
		}

		view.setCommentToReplay(commentToReplay)
		view.setEditMode(commentToEdit != null)
	}

	fun setCommentToReplay(commentToReplay: CommentResponse?) {
		// A request to reply to the comment being edited is ignored, and the current state is
		// kept.
		if (commentToEdit != null && commentToReplay != null && ObjectUtils.equals(commentToReplay.id, commentToEdit!!.id)) {
			return
		}

		this.commentToReplay = commentToReplay
		view.setCommentToReplay(commentToReplay)
	}

	// Ids of all loaded comments, used to request their like state
	private fun commentIds(models: ArrayList<FeedCommentModel>): Array<String> {
		return Array(models.size) { models[it].id }
	}

	/**
	 * Requests like state for the given ids. The pipeline that calls it runs on the io scheduler.
	 */
	private fun likesForIds(ids: Array<String>) = commentsRepository.getCommentsLikesSync(ids)

	// Copies the like state from the response onto the already loaded comments
	private fun applyLikes(response: GetCommentsResponse): GetCommentsResponse {
		val likes = response.likes
		if (likes != null) {
			for (info in likes) {
				for (model in commentsFeedModels) {
					if (ObjectUtils.equals(info.commentId, model.commentResponse.id)) {
						model.commentResponse.isLiked = info.isLiked
						model.commentResponse.likeCount = info.count
						break
					}
				}
			}
		}
		return response
	}

	/**
	 * Keeps the server's order of comments.
	 */
	fun toFeedModels(response: GetCommentsResponse): List<FeedCommentModel> {
		return response.comments.map { FeedCommentModel(it) }
	}

	/**
	 * Passes the response through unchanged so that it can sit inside a map step.
	 */
	private fun countChanged(response: AddCommentResponse): AddCommentResponse {
		onCommentsCountChangedListener.commentCountChange(response.count)
		return response
	}

	/**
	 * Returns a new list, leaving commentsFeedModels unchanged, and drops every model whose id
	 * matches.
	 */
	private fun filterModels(commentId: String): List<FeedCommentModel> {
		return commentsFeedModels.filter { it.id != commentId }
	}

	companion object {

		/**
		 * Milliseconds, compared with the elapsed currentTimeMillis in getComments.
		 */
		private val MIN_LOAD_TIME = 2000
	}

}
