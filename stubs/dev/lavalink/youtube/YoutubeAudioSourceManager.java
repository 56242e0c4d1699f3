// Stand-in for the YouTube source library: lavaplayer's own YouTube source under this name.
package dev.lavalink.youtube;

@SuppressWarnings("deprecation")
public class YoutubeAudioSourceManager extends com.sedmelluq.discord.lavaplayer.source.youtube.YoutubeAudioSourceManager {}
