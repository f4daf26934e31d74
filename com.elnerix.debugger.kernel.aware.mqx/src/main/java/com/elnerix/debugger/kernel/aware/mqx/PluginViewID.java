package com.elnerix.debugger.kernel.aware.mqx;

/**
 * Views and commands are identified by ordinal(), so UNDEFINED is 0 and every valid ID is above 0,
 * e.g. gTaskInfoCmdID is 2. Inserting or reordering entries shifts all later ordinals.
 */
public enum PluginViewID {
	// Specifically leave out the zero invalid value, that way we can easily test for >0 validity if we still want to use enumerated type
	UNDEFINED,
	// Each view should have enumeration here
	
	// MQX related ones first
	cmdGroup_KernelPlugin,			// this is only needed only for the group command, nothing issued for individual one
	gTaskInfoCmdID,
	gSemaphoreInfoCmdID,
	gLWMsgQueueInfoCmdID,
	gMsgQueueInfoCmdID,
	gWDogInfoCmdID,
	gMemoryInfoCmdID,
	gMemoryExtInfoCmdID,
	gMemoryPoolInfoCmdID,
	gLWMemoryPoolsCmdID,
	gLWMemoryBlocksCmdID,
	gKernelInfoCmdID,
	gAboutCmdID,
	gMsgPoolInfoCmdID,
	gMutexInfoCmdID,
	gLWSemInfoCmdID,
	gEventInfoCmdID,
	gLWEventInfoCmdID,
	gTaskQInfoCmdID,
	gNameInfoCmdID,
	gLWTimerInfoCmdID,
	gPerfDataCmdID,
	gMQXDataCmdID,
	gHelpCmdID,
	gInitCmdID,
	gKLogSumCmdID,
	gLogSumCmdID,
	gReadyQCmdID,
	gPartSumCmdID,
	gIODevicesCmdID,
	gStackUseCmdID,
	gIntsCmdID,
	gCheckErrCmdID,
	gCloseCmdID,
	gUpdateCmdID,
	gMFSDeviceSumCmdID,
	gMFSDeviceCmdID,
	gCopyID,				// the ID of special command for copy selection in view
	gFSLWebCheck,
	
	// RTCS related ones next
	cmdGroup_RTCSPlugin,	// this is only needed only for the group command, nothing issued for individual one
	/**
	 * New entries belong at the end so existing ordinals keep their values.
	 */
	gSktSumCmdID,
	gRTCSConfigCmdID,
	gSktCfgCmdID,
	gTcpCfgCmdID,
	gUdpCfgCmdID,
	gIpCfgCmdID,
	gNatCfgCmdID,
	gENETCfgCmdID,
	gRtcsPartSumCmdID,
	gTcpStatsCmdID,
	gUdpStatsCmdID,
	gIPStatsCmdID,
	gICMPStatsCmdID,
	gIGMPStatsID, 
	gARPStatsID,
	gIPIFStatsCmdID,
	gNATStatsCmdID,
	gENETStatsCmdID,
}
