/*
 * Colour state of one answer cell: neutral, marked right, or marked wrong.
 */
package com.renleria.tntclub.screens.voting.adapter.voting_quiz

sealed class VotingQuizBtnState {
    object SimpleBtnState: VotingQuizBtnState()
    object WrightBtnState: VotingQuizBtnState()
    object WrongBtnState: VotingQuizBtnState()
}
