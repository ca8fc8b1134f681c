package com.renleria.tntclub.screens.stars.core;

import com.renleria.tntclub.screens.stars.core.repository.models.StarDetailVideoAttachment;

/**
 * EventBus messages of the star screens.
 */
public final class StarsEvents {

    private StarsEvents() {
    }

    /** A star of a list was picked. */
    public static final class OnStarClickEvent {
        private final long starId;

        public OnStarClickEvent(long starId) {
            this.starId = starId;
        }

        public long getStarId() {
            return starId;
        }
    }

    /** The collapsed projects list of a star is to be shown whole. */
    public static final class OnShowMoreProjectClickEvent {
    }

    /** A project of a star was picked. */
    public static final class OnProjectClickEvent {
        private final String projectId;
        private final String projectTitle;

        public OnProjectClickEvent(String projectId, String projectTitle) {
            this.projectId = projectId;
            this.projectTitle = projectTitle;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectTitle() {
            return projectTitle;
        }
    }

    /** A photo of a star was picked; the position is in the star's photos. */
    public static final class OnStarPhotoClickEvent {
        private final int selectedPosition;

        public OnStarPhotoClickEvent(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    /** All the videos of a star are to be listed. */
    public static final class OnShowAllVideoClickEvent {
    }

    /** A video of a star was picked. */
    public static final class OnVideoClickEvent {
        private final StarDetailVideoAttachment videoAttachment;

        public OnVideoClickEvent(StarDetailVideoAttachment videoAttachment) {
            this.videoAttachment = videoAttachment;
        }

        public StarDetailVideoAttachment getVideoAttachment() {
            return videoAttachment;
        }
    }
}
