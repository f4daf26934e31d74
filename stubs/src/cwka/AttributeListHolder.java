// Stand-in for the MQX kernel-aware DLL's CORBA holder of an attribute list (an out parameter).
package cwka;

public final class AttributeListHolder {
	public Attrib[] value = null;
}
