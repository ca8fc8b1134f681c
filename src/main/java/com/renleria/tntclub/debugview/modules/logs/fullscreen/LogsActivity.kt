/*
 * Full-screen log viewer with a list of entries, a text filter and a level spinner. User input
 * flows one way into LogPresenter as query text, a level ordinal or a tapped entry. The presenter
 * answers through the LogsView methods, which either refill the list adapter or open a dialog for
 * one entry. Every callback goes through presenter, so it must be injected before onCreate wires
 * the widgets.
 */
package com.renleria.tntclub.debugview.modules.logs.fullscreen

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.view.BaseActivityKt
import com.renleria.tntclub.common.addTextChangedListener
import com.renleria.tntclub.debugview.R
import com.renleria.tntclub.debugview.modules.logs.LogLevel
import com.renleria.tntclub.debugview.modules.logs.adapter.LogsAdapter
import com.renleria.tntclub.debugview.modules.logs.adapter.delegates.LogViewModel
import com.renleria.tntclub.domain.entity.PostType
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LogsActivity : BaseActivityKt(), LogsView {

    override val layoutId: Int = R.layout.activity_logs

    /**
     * The bound reference presenter::openFullLog reads presenter when the lazy adapter is first
     * created in onCreate, so presenter must already be set by then.
     */
    private val adapter by lazy { LogsAdapter(presenter::openFullLog) }

    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: LogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rvLogsList = findViewById<RecyclerView>(R.id.rvLogsList)
        rvLogsList.adapter = adapter
        // With no item animator, rows changed by updateList are redrawn in place without change
        // animations.
        rvLogsList.itemAnimator = null

        findViewById<EditText>(R.id.etLogsFilter).addTextChangedListener {
            // A null Editable is sent to the presenter as an empty query string.
            presenter.setQueryText(it?.toString() ?: "")
        }

        val sLogsLevelSelector = findViewById<Spinner>(R.id.sLogsLevelSelector)
        sLogsLevelSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position works as an ordinal because the entries are added below from
                // LogLevel.values() in declaration order. Position 2, for example, means the third
                // LogLevel.
                presenter.setLogLevelByOrdinal(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        sLogsLevelSelector.adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1).apply {
            LogLevel.values().map(LogLevel::name).forEach(::add)
        }
    }

    override fun setLogs(logs: List<PostType>) {
        adapter.updateList(logs)
    }

    override fun showFullLog(logViewModel: LogViewModel) {
        // The dialog is added to supportFragmentManager under the tag "LogsActivity".
        FullLogDialog.newInstance(logViewModel)
            .show(supportFragmentManager, "LogsActivity")
    }
}
