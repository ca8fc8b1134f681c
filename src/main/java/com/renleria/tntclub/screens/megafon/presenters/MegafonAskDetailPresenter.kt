/*
 * Drives a screen where the user sends a question to a hero. loadData fetches dialog titles and
 * fills posts with the hero and an ask item. ask sends questionText with hero.id and then shows
 * the success or error dialog. loadData stores the dialog models and ask reads them, so ask shows
 * no dialog if the titles never loaded. hero is lateinit and must be set before either call.
 */
package com.renleria.tntclub.screens.megafon.presenters

import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogModel
import com.renleria.tntclub.screens.megafon.api.models.MegafonDialogTitles
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.models.PostAsk
import com.renleria.tntclub.screens.megafon.models.PostHero
import com.trello.rxlifecycle2.android.FragmentEvent

class MegafonAskDetailPresenter(private val apiWorker: MegafonApiWorker) : MegafonBasePresenter() {

	lateinit var hero: PostHero
	var questionText: String = ""

	private var successDialog: MegafonDialogModel? = null
	private var errorDialog: MegafonDialogModel? = null

	fun ask() {
		// The pending indicator is shown on subscribe and hidden on completion or on error. The
		// request is dropped when the fragment's view is destroyed.
		val view = this@MegafonAskDetailPresenter.view as MegafonAskView
		apiWorker.askQuestion(questionText, hero.id)
				.compose(bindUntilEvent<Any>(FragmentEvent.DESTROY_VIEW))
				.doOnSubscribe { view.showAskPending() }
				.doOnComplete { view.hideAskPending() }
				.doOnError { view.hideAskPending() }
				.subscribe({ successDialog?.let { view.showSuccessDialog(it) } }, { errorDialog?.let { view.showErrorDialog(it) } })
	}

	override fun loadData(force: Boolean) {
		// The success steps run in order. Titles are applied first, then posts are cleared and
		// refilled with the hero and the question's input, so replacePosts receives those two.
		apiWorker.dialogTitles
				.doOnSubscribe { hideLoading() }
				.doOnSuccess { applyDialogTitles(it) }
				.doOnSuccess { showLoadingAndClearPosts() }
				.doOnSuccess { posts.add(hero); posts.add(PostAsk()) }
				.doOnSuccess { hideLoading() }
				.subscribe({
					(view as MegafonView).replacePosts(posts)
				}, {
					view.showError(it)
				})
	}

	override fun bindLikeResult(post: MainFeedPost?) {
		//not implemented
	}

	private fun applyDialogTitles(data: MegafonDialogTitles) {
		// A dialog supplied by the server wins, and the built-in text is used only when that field
		// is null.
		successDialog = data.success ?: MegafonDialogModel(
				"Твой запрос отправлен",
				"Ответы на самые интересные вопросы будут опубликованы в разделе " +
						"«Включайся! Общайся»",
				"ОК, спасибо",
				""
		)
		errorDialog = data.error ?: MegafonDialogModel(
				"Техническая ошибка",
				"К сожалению, при отправке вопроса произошла техническая ошибка",
				"Повторить",
				"Попробовать позже"
		)
	}

	private fun hideLoading() {
		view.hideLoading()
	}

	private fun showLoadingAndClearPosts() {
		view.showLoading()
		posts.clear()
	}

}
