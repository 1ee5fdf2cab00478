package com.priralia.onlink.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送核心服务
 */
public class JCoreService extends JCommonService {

}
