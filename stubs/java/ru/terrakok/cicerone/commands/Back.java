// Stand-in for the Cicerone 5 navigation library (not the library), written from the app's calls.
package ru.terrakok.cicerone.commands;

/** Goes back one screen. */
public class Back implements Command {
}
