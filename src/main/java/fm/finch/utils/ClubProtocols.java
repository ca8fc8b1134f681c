/*
 * Groups three callback interfaces: radio widget state and visibility, app active/resign
 * notifications for second screen, and radio fragment on/off.
 */
package fm.finch.utils;

public final class ClubProtocols {
    public interface WidgetRadioProtocol {
        void setWidgetPlaying();
        void setWidgetStopped();
        void setWidgetTurnedOn();
        void setWidgetTurnedOff();
        boolean isVisible();
    }

    public interface SecondScreenProtocol {
        void appBecomeActive();
        void appWillResignActive();
    }

    public interface FragmentRadioProtocol {
        void setFragmentTurnedOn();
        void setFragmentTurnedOff();
    }
}
