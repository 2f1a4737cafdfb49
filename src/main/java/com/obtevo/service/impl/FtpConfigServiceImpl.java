/*
 * Manages FtpConfig records on top of BaseService, reading through FtpConfigMapper and deleting a
 * config together with the FtpDevconfig and FtpTactics rows that point at it. Reads run in the
 * class-wide read-only transaction, while delete opens a writable one.
 */
package com.obtevo.service.impl;

import com.obtevo.common.base.BaseService;
import com.obtevo.mapper.FtpConfigMapper;
import com.obtevo.mapper.FtpDevconfigMapper;
import com.obtevo.mapper.FtpTacticsMapper;
import com.obtevo.model.FtpConfig;
import com.obtevo.model.FtpDevconfig;
import com.obtevo.model.FtpTactics;
import com.obtevo.service.FtpConfigService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
@Transactional(propagation = Propagation.REQUIRED,readOnly = true,rollbackFor = {Exception.class})
public class FtpConfigServiceImpl extends BaseService<FtpConfig> implements FtpConfigService {
	private final static Logger log = LoggerFactory.getLogger(FtpConfigServiceImpl.class);
	@Autowired
	FtpConfigMapper ftpConfigMapper;
	@Autowired
	FtpDevconfigMapper ftpDevconfigMapper; 
	@Autowired
	FtpTacticsMapper ftpTacticsMapper;
	
	@Override
	public List<FtpConfig> selectUndistributedFtpConfig() {
		return ftpConfigMapper.selectUndistributedFtpConfig();
	}
	
	// The method-level annotation replaces the read-only class setting so the deletes can write;
	// all three deletes share one transaction, so an exception in any of them rolls back the
	// others too.
	@Override
	@Transactional(rollbackFor = {Exception.class})
	public int delete(Object key) throws Exception {
		// The base delete's row count is ignored, and the method returns 1 even when no config
		// matched the key.
		super.delete(key);
		// Example criteria name entity properties, so this removes every FtpDevconfig whose
		// ftpConfigId equals the deleted key.
		Example example = new Example(FtpDevconfig.class);
		example.createCriteria().andEqualTo("ftpConfigId", key);
		ftpDevconfigMapper.deleteByExample(example);
		
		// Likewise removes the FtpTactics rows whose ftpId equals the key.
		Example tacticsExample = new Example(FtpTactics.class);
		tacticsExample.createCriteria().andEqualTo("ftpId", key);
		ftpTacticsMapper.deleteByExample(tacticsExample);
		return 1;
	}
}
