/*
 * Extends the base service for FTP tactics with a call that lists them.
 */
package com.obtevo.service;

import com.obtevo.common.base.IService;
import com.obtevo.model.FtpTactics;

import java.util.List;

public interface FtpTacticsService extends IService<FtpTactics> {
	List<FtpTactics> findFtpTactics();
}
