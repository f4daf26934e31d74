// Stand-in for the Linux kernel-aware DLL's CORBA holder of command parameters.
package linuxka;

public final class CommandParamsHolder {
	public String[] value = new String[0];
}
