package com.renleria.tntclub.screens.projects.presentation.list.adapter

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.delegates.SecondHeaderDelegate

class ProjectListAdapter : PostAdapter() {
    init {
        // Registers SecondHeaderDelegate under view type 2, next to the delegates PostAdapter
        // already has.
        delegates.append(2, SecondHeaderDelegate(1))
    }
}
