package com.galvadex.services;

/**
 * Where and how often the audio search asks: the recognition service's host and path, the user
 * it asks for, the interval of each sample in ms, and the folder for local data.
 */
public class AudioLocalSearchSettings {
    public String remoteHostName;
    public String remotePathName;
    public String userName;
    public int searchInterval;
    public String localDatabasePath;
}
