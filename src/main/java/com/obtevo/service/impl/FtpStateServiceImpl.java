package com.obtevo.service.impl;

import com.obtevo.common.base.BaseService;
import com.obtevo.mapper.FtpConfigMapper;
import com.obtevo.mapper.FtpStateMapper;
import com.obtevo.model.FtpConfig;
import com.obtevo.model.FtpState;
import com.obtevo.model.MonitorVo;
import com.obtevo.service.FtpStateService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.REQUIRED,readOnly = true,rollbackFor = {Exception.class})
public class FtpStateServiceImpl extends BaseService<FtpState> implements FtpStateService {
	private final static Logger log = LoggerFactory.getLogger(FtpStateServiceImpl.class);
	@Resource
	FtpStateMapper stateMapper;
	@Autowired
	FtpConfigMapper ftpConfigMapper;
	
	@Override
	public List<MonitorVo> selectDownFileList(String carLicense, String state,String startTime,String endTime) {
		// Stays null if the mapper throws: the message is logged, and null, not an empty list, is
		// returned.
		List<MonitorVo> list = null;
		try{
			list = stateMapper.selectDownFileList(carLicense, state, startTime, endTime);
		}catch(Exception e){
			log.error("========>" + e.getMessage());
		}
		return list;
	}
	@Override
	public List<MonitorVo> selectDownFileList(Map<String, Object> paramMap) {
		List<MonitorVo> list = stateMapper.selectDownFileList(paramMap);
		// Each row is enriched on its own, so a failure on one row is logged, leaves that row
		// unchanged, and the loop continues.
		for( MonitorVo m : list){
			try {
				this.setFtpDownLoadFilePathAndFtpUrl(m);
			} catch (Exception e) {
				log.error("ftpUrl赋值错误");
			}
		}
		return list;
	}
	
	public void setFtpDownLoadFilePathAndFtpUrl(MonitorVo entity){
		FtpConfig ftpConfig = ftpConfigMapper.selectByPrimaryKey(String.valueOf(entity.getFtpId()));
		StringBuilder url = new StringBuilder();
		StringBuilder ftpUrl = new StringBuilder();
		if(ftpConfig != null){
			url.append("ftp://")
			.append(ftpConfig.getFtpName()).append(":")
			.append(ftpConfig.getFtpPassword()).append("@")
			.append(ftpConfig.getFtpIp()).append(":")
			.append(ftpConfig.getFtpProt()).append(entity.getDownPath());
			entity.setDownPath(url.toString());
			ftpUrl.append("ftp://").append(ftpConfig.getFtpIp()).append(":").append(ftpConfig.getFtpProt());
			entity.setFtpUrl(ftpUrl.toString());
		}
	}

	@Override
	public String getFtpDownLoadFilePath(String fileId, String ftpId,
			String filePath) {
		FtpConfig ftpConfig = ftpConfigMapper.selectByPrimaryKey(ftpId);
		StringBuilder url = new StringBuilder();
		if(ftpConfig != null){
			url.append("ftp://")
			.append(ftpConfig.getFtpName()).append(":")
			.append(ftpConfig.getFtpPassword()).append("@")
			.append(ftpConfig.getFtpIp()).append(":")
			.append(ftpConfig.getFtpProt()).append(filePath);
			return url.toString();
		}
		return null;
	}

}
