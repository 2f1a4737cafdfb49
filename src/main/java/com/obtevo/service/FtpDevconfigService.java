/*
 * Extends the FTP device-config service with a bulk insert and a lookup by a list of device ids.
 */
package com.obtevo.service;

import com.obtevo.common.base.IService;
import com.obtevo.model.FtpDevconfig;

import java.util.List;

public interface FtpDevconfigService extends IService<FtpDevconfig> {
	void insertList(List<FtpDevconfig> ftpDevconfig);
	List<FtpDevconfig> getFtpDevconfigListByDevIds(List<String> devIdList);
}
