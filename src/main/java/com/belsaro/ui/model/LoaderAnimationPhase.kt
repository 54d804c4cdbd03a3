/*
 * Describes one step of a loader animation as a title label and a subtitle label, and provides
 * eight fixed phases in the companion object. Every preset subtitle uses AppColors.text_secondary
 * with its own subtitle string, while the titles come from three strings. Phases are compared by
 * both labels, so presets that share a title still differ by subtitle.
 */
package com.belsaro.ui.model

import com.belsaro.AppColors
import com.belsaro.StringIds
import com.belsaro.ui.global.models.Resource

class LoaderAnimationPhase(
    val title: LabelSetting,
    val subtitle: LabelSetting
) {
    companion object {
        /**
         * Phases 1 to 3 share the loader_title_first title in the default colour from
         * LabelSettingFactory; only the subtitle changes between them.
         */
        val PHASE_1 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_first, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_1, emptyList()), AppColors.text_secondary)
        )

        val PHASE_2 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_first, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_2, emptyList()), AppColors.text_secondary)
        )

        val PHASE_3 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_first, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_3, emptyList()), AppColors.text_secondary)
        )

        /**
         * From phase 4 the title switches to loader_title_second, which phases 5, 6 and 8 keep as
         * well.
         */
        val PHASE_4 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_second, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_4, emptyList()), AppColors.text_secondary)
        )

        val PHASE_5 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_second, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_5, emptyList()), AppColors.text_secondary)
        )

        val PHASE_6 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_second, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_6, emptyList()), AppColors.text_secondary)
        )

        /**
         * The only preset whose title is built directly rather than through the factory, using
         * loader_title_accent in AppColors.text_accent; it interrupts the run of second titles
         * between phases 6 and 8.
         */
        val PHASE_7 = LoaderAnimationPhase(
            title = LabelSetting(Resource(resId = StringIds.loader_title_accent, emptyList()), AppColors.text_accent),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_7, emptyList()), AppColors.text_secondary)
        )

        val PHASE_8 = LoaderAnimationPhase(
            title = LabelSettingFactory.create(Resource(resId = StringIds.loader_title_second, emptyList())),
            subtitle = LabelSetting(Resource(resId = StringIds.loader_subtitle_phase_8, emptyList()), AppColors.text_secondary)
        )
    }

    /**
     * Two phases are equal only if both of their LabelSetting values compare equal, which in turn
     * rests on Resource and colour equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoaderAnimationPhase) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoaderAnimationPhase(title=$title, subtitle=$subtitle)"
    }

}
