/*
 * Extends the generic FtpConfig service with an undistributed-config query and a delete that may
 * throw.
 */
package com.obtevo.service;

import com.obtevo.common.base.IService;
import com.obtevo.model.FtpConfig;

import java.util.List;

public interface FtpConfigService extends IService<FtpConfig> {
	List<FtpConfig> selectUndistributedFtpConfig();
	@Override
	int delete(Object key) throws Exception;
}
