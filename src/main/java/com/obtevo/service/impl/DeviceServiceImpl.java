/*
 * Implements DeviceService by handing each device query straight to DeviceMapper and returning its
 * list unchanged, while generic CRUD comes from BaseService<Device>. The class-level annotation
 * runs every method in a read-only transaction that rolls back on any Exception.
 */
package com.obtevo.service.impl;

import com.obtevo.common.base.BaseService;
import com.obtevo.mapper.DeviceMapper;
import com.obtevo.model.Device;
import com.obtevo.service.DeviceService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

 /**
 * 描述 Service层实现类的类
 */
@Service
@Transactional(propagation = Propagation.REQUIRED, readOnly = true, rollbackFor = {Exception.class})
public class DeviceServiceImpl extends BaseService<Device> implements DeviceService {

	// Injected by Spring through @Resource, which resolves by name first; all three queries depend
	// on it.
	@Resource
	DeviceMapper deviceMapper;

	@Override
	public List<Device> getUnallocatedDeviceList(String carLicense){
		return deviceMapper.getUnallocatedDeviceList(carLicense);
	}
	
	@Override
	public List<Device> getAllocatedDeviceList(String id) {
		return deviceMapper.getAllocatedDeviceList(id);
	}
	
	// The map is forwarded as is, so its keys must be the ones the mapper's query reads.
	@Override
	public List<Device> getVehicleList(Map<String, Object> paraMap){
		return deviceMapper.getVehicleList(paraMap);
	}
}
