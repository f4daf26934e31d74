// Stand-in for the MQX kernel-aware DLL's CORBA struct Attrib: one row of a reply.
package cwka;

public final class Attrib {
	public String value;
	public String name;

	public Attrib(String value, String name) {
		this.value = value;
		this.name = name;
	}
}
