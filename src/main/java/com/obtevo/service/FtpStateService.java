/*
 * Declares queries over FtpState records: two overloads return MonitorVo download lists, one from
 * separate filters and one from a parameter map, and another returns a file path.
 */
package com.obtevo.service;

import com.obtevo.common.base.IService;
import com.obtevo.model.FtpState;
import com.obtevo.model.MonitorVo;

import java.util.List;
import java.util.Map;

public interface FtpStateService extends IService<FtpState> {
	List<MonitorVo> selectDownFileList(String carLicense,String state,String startTime,String endTime);
	
	List<MonitorVo> selectDownFileList(Map<String, Object> paramsMap);
	
	String getFtpDownLoadFilePath(String fileId,String ftpId,String filePath);
}
