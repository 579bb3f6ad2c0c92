// Stand-in for the dec package of the desktop program that loads the s1040 module: the
// declaration's data, read from the attributes of the declaration XML's root element.
package dec;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;

public class Info
{
  public String _an;
  public String _luna;
  public String _sumaControl;
  public String _denumire;
  public String _adresa;
  public String _telefon;
  public String _cif;
  public String _numeDeclar;
  public String _prenumeDeclar;
  public String _functieDeclar;
  public String _version;

  private final Map<String, String> _values = new HashMap<>();

  public Info(String xmlFile) throws Exception
  {
    NamedNodeMap attributes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File(xmlFile)).getDocumentElement().getAttributes();
    for(int i = 0; i < attributes.getLength(); i++)
    {
      _values.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
    }
    _an = getValue("an");
    _luna = getValue("luna");
    _sumaControl = getValue("totalPlata_A");
    _denumire = getValue("den");
    _adresa = getValue("adresa");
    _telefon = getValue("telefon");
    _cif = getValue("cif");
    _numeDeclar = getValue("nume_declar");
    _prenumeDeclar = getValue("prenume_declar");
    _functieDeclar = getValue("functie_declar");
  }

  public String getValue(String name)
  {
    return _values.get(name);
  }
}
