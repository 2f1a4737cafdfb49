/*
 * Stores and reads FtpDevconfig rows through FtpDevconfigMapper, adding a batch insert and a
 * lookup by device ids to BaseService's generic methods. Lookups run in the class's read-only
 * transaction; the insert gets its own writable one.
 */
package com.obtevo.service.impl;

import com.obtevo.common.base.BaseService;
import com.obtevo.mapper.FtpDevconfigMapper;
import com.obtevo.model.FtpDevconfig;
import com.obtevo.service.FtpDevconfigService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = true, rollbackFor = {Exception.class})
public class FtpDevconfigServiceImpl extends BaseService<FtpDevconfig> implements FtpDevconfigService {
	private final static Logger log = LoggerFactory.getLogger(FtpDevconfigServiceImpl.class);
	@Autowired
	FtpDevconfigMapper devConfigMapper;
	
	// This annotation replaces the class one, so rollbackFor falls back to Spring's default:
	// rollback only on unchecked exceptions and errors.
	@Override
	@Transactional
	public void insertList(List<FtpDevconfig> list) {
		try{
			devConfigMapper.insertList(list);
		}catch(Exception e){
			// Only the message is logged; rethrowing the same exception keeps it propagating so
			// the transaction rolls back.
			log.error("===========>" + e.getMessage());
			throw e;
		}

	}
	// Runs read-only; the id list goes to the mapper unchanged.
	@Override
	public List<FtpDevconfig> getFtpDevconfigListByDevIds(List<String> devIdList) {
		
		return devConfigMapper.getFtpDevconfigListByDevIds(devIdList);
	}
}
