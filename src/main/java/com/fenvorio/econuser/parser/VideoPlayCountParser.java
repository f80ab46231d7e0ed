package com.fenvorio.econuser.parser;

/**
 * 视频播放次数：content 为新的播放次数
 */
public class VideoPlayCountParser extends BaseParser {

}
