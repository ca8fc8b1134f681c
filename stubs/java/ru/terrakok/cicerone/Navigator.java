// Stand-in for the Cicerone 5 navigation library (not the library), written from the app's calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Carries out navigation commands on screen. */
public interface Navigator {
    void applyCommands(Command[] commands);
}
