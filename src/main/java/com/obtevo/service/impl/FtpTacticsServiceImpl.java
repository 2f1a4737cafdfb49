/*
 * Lists FTP tactics by handing the query straight to the mapper, inside a read-only transaction
 * that rolls back on any Exception; other operations come from the base service.
 */
package com.obtevo.service.impl;

import com.obtevo.common.base.BaseService;
import com.obtevo.mapper.FtpTacticsMapper;
import com.obtevo.model.FtpTactics;
import com.obtevo.service.FtpTacticsService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = true, rollbackFor = {
		Exception.class })
public class FtpTacticsServiceImpl extends BaseService<FtpTactics> implements
		FtpTacticsService {

	@Resource
	FtpTacticsMapper ftpTacticsMapper;
	// Returns the mapper's list as is, with no filtering or exception handling.
	@Override
	public List<FtpTactics> findFtpTactics(){
		return ftpTacticsMapper.findFtpTactics();
	}
	
}
