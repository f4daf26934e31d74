// Stand-in for the Linux kernel-aware DLL's CORBA struct of a kernel module.
package linuxka;

public final class Module {
	public String name;
	public boolean targeted;

	public Module(String name, boolean targeted) {
		this.name = name;
		this.targeted = targeted;
	}
}
