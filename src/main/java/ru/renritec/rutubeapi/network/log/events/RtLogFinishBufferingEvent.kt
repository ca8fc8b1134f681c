package ru.renritec.rutubeapi.network.log.events

class RtLogFinishBufferingEvent(
        var reason: RtLogFinishBufferingReason
) : BaseLogEvent<RtLogResponse>() {

    override fun getLogParams(): ArrayList<String> {
        // Set before super.getLogParams() because the base list reads p8_e into "e=".
        p8_e = reason.codeStart
        val logParams = super.getLogParams()

        logParams.add("edge=$p20_edge")//Хост R-коннекшена
        logParams.add("dive=$p21_dive")//Дайв хранилища
        // tl is sent only when it has been set.
        if (p10_tl != null)
            logParams.add("tl=$p10_tl")
        logParams.add("view_id=$p5_view_id")//Идентификатор просмотра
        logParams.add("sm=$p13_sm")//Уникальный идентификатор subscriber manager
        logParams.add("qm=$p14_qm")//qm: тип подстановки
        logParams.add("qw=$p15_qw")//ширина в пикселях
        logParams.add("qh=$p16_qh")//высота в пикселях
        // A bandwidth of 0 counts as not measured and is left out.
        if (p22_bw != 0.toLong())
            logParams.add("bw=$p22_bw")//Последняя измеренная скорость канала в Кбит/c
        logParams.add("v=$p17_v")//Громкость воспроизведения по шкале 0 — 100
        // Uses p19_tr's toString().
        logParams.add("tr=$p19_tr")//Транспорт

        return logParams
    }
}
