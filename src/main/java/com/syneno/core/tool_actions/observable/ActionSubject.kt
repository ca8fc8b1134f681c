package com.syneno.core.tool_actions.observable

import com.syneno.core.tool_actions.ToolAction

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The one stream of tool actions of an editor: the tool screens push, the editor screen takes.
 */
class ActionSubject {

    private val subject = PublishSubject.create<ToolAction>()

    fun onNext(action: ToolAction) = subject.onNext(action)

    fun observe(): Observable<ToolAction> = subject
}
