package system.Management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** J57: the WMI classes as their code runs: no management service is reached, so queries return nothing. */
public class ManagementTest {
	@Test
	public void searcherReturnsNoObjects() {
		ManagementObjectSearcher searcher = new ManagementObjectSearcher("select * from Win32_Process");
		assertNull(searcher.Get());
		assertEquals("", new ManagementPath("\\\\.\\root\\cimv2:Win32_Process").get_Path());
	}
}
