/*
 * Declares device queries beyond the base service: unassigned devices by vehicle licence, assigned
 * devices by id, and vehicles filtered by a parameter map.
 */
package com.obtevo.service;

import com.obtevo.common.base.IService;
import com.obtevo.model.Device;

import java.util.List;
import java.util.Map;

/**
 * 描述 service层接口类
 */
public interface DeviceService extends IService<Device> {
    /**
     * 方法描述 获取未分配监控设备
     */
    List<Device> getUnallocatedDeviceList(String carLicense);
    /**
     * 方法描述 获取已分配监控设备
     */
    List<Device> getAllocatedDeviceList(String id);
    
    List<Device> getVehicleList(Map<String, Object> paraMap);
}
