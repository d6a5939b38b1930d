/*
 * Holds a string-keyed map built from org.json data, turning nested objects into PosObj values and
 * arrays into ArrayList values. consume walks a JSONObject's keys to fill the map. The typed
 * getters then convert the stored value to the type asked for, and fall back to 0, "", false or an
 * empty object or list when the value is missing or does not match. toString writes the map back
 * out as JSON-like text, and jsonObject and json parse that text again with JSONObject. put,
 * remove and the open hook methods return this, so calls can be chained.
 */
package cloud.talbeza.pos.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class PosObj() : HashMap<String, Any>() {

  lateinit var json: JSONObject

  val startBrace: String = "{"
  val endBrace: String = "}"
  val startBracket: String = "["
  val endBracket: String = "]"

  constructor(json: String) : this(){
    consume(json)
  }

  constructor(p: PosObj) : this() {
  }

  constructor(p: JSONObject) : this() {
    consume(p)
  }

  /**
   * An empty string logs a stack trace and returns a new, separate PosObj, leaving this one
   * unchanged; other text is parsed by JSONObject, which throws JSONException when the text is
   * malformed.
   */
  fun consume(json: String): PosObj {
    if(json.length == 0){
      Logger.stack("PosObj, attempt to consume empty json string...")
      return PosObj()
    }

    return consume(JSONObject(json))

  }

  /**
   * Entries are merged into this map, so keys already present are overwritten and other keys are
   * kept.
   */
  fun consume(json: JSONObject): PosObj {

    var key: String? = null
    val keysItr = json.keys()
    while (keysItr.hasNext()) {
      key = keysItr.next()
      val k = key

      val v = json.get(key)

      if(v is JSONObject){
        put(k!!, PosObj(v))
        continue
      }

      // Example: {"a":[1,"x",{"b":2},[3]]} stores a as [1, "x", PosObj{b=2}], and the inner [3] is
      // dropped.
      if(v is JSONArray) {
        val a = ArrayList<Any>()
        val arr = json.get(key) as JSONArray
        var e:Any
        for (i in 0 until arr.length()) {
          e = arr.get(i)
          // Int, Long, String, Double, Boolean and null elements are kept as they are; every other
          // non-array element is taken to be an object and wrapped.
          if(e is Int || e is Long || e is String || e is Double || e is Boolean || e == JSONObject.NULL) {
            a.add(e)
          }
          else if(e is JSONArray){ // nested arrays are skipped
          }
          else a.add(PosObj(e as JSONObject))
        }

        put(k!!, a)
        continue
      }

      if (v is String) {
        put(k!!, v)
        continue
      }

      put(k!!, v)

    }

    return this
  }

  /**
   * A String value that starts with "{" is appended without quotes, so JSON text stored as a
   * string is written out as an object.
   */
  override fun toString(): String {
    val sb = StringBuffer(startBrace)

    var sep = ""
    for (entry in entries) {
      val k = entry.key
      val v = entry.value
      if (v is PosObj) sb.append(sep + "\"" + k + "\": " + v)
      else if (v is java.util.ArrayList<*>) {
        sb.append(sep + "\"" + k + "\": " + startBracket)

        sep = ""
        for (p in v) {
          // Strings are quoted through JSONObject.quote; other elements use their own toString, so
          // PosObj elements render recursively.
          sb.append(sep + if (p is String) quote(p) else p)
          sep = ","
        }

        sb.append(endBracket)
      }
      else if (v is String) {
        if(v.startsWith(startBrace)){
          sb.append(sep + k + ":" + v)
        }

        else sb.append(sep + k + ":" + quote(v))
      }
      else sb.append(sep + k + ":" + v)
      sep = ","
    }

    sb.append(endBrace)
    return sb.toString()
  }


  /**
   * A missing key yields a new empty list that is not stored in the map, so adding to it does not
   * change this object.
   */
  fun getList(k: String): ArrayList<PosObj> {
    if (containsKey(k))
      return super.get(k) as ArrayList<PosObj>? ?: run { Logger.w("list does not exist... " + k)
        ArrayList<PosObj>()
      }
    else return ArrayList<PosObj>()
  }

  fun has(k: String): Boolean {
    return containsKey(k)
  }

  fun getObj(k: String): Any? {
    if (containsKey(k)) {
      val o = super.get(k) as Any
      return o
    }

    return null
  }

  /**
   * "true" and "false" map to 1 and 0, other strings go through Integer.parseInt, which throws
   * NumberFormatException on non-numeric text, and a missing key or any other type gives 0.
   */
  fun getInt(k: String): Int {
    if (containsKey(k)) {
      val o = super.get(k)
      if (o is Int) return o
      else if (o is Long) return o.toInt()
      else if (o is String) {
        when (o) {
          "true" -> return 1
          "false" -> return 0
        }
        return Integer.parseInt(o)
      }
    }

    return 0
  }


  fun getLong(k: String): Long {
    val o = super.get(k)
    if (o is Long) return o
    else if (o is Int) return o.toLong()
    else if (o is String) return java.lang.Long.parseLong(o)

    return 0
  }

  fun getString(k: String): String {
    val o = super.get(k)
    if (o is Int) return o.toString()
    else if (o is Double) return o.toString()
    else if (o is Long) return o.toString()
    else if (o is Boolean) return if (o) "true" else "false"
    else if (o is String) return o.toString()

    return ""
  }

  /**
   * Only Double and Float values pass through Currency.round; Int values and numeric strings are
   * converted without rounding.
   */
  fun getDouble(k: String): Double {
    if (containsKey(k)) {
      var o = super.get(k)
      if (o is Double || o is Float) {
        o = super.get(k)
        return Currency.round(o as Double)
      }
      if (o is Int) {
        o = super.get(k)
        return (o as Int).toDouble()
      }
      if (o is String) {
        o = super.get(k)
        return java.lang.Double.parseDouble(o as String)
      }
      if (o is Number) {
        o = super.get(k)
        return (o as Number).toDouble()
      } else{

        return 0.0
      }
    } else {
      return 0.0
    }
  }

  /**
   * Only the exact string "true" counts as true, and an Int counts as true when it is above zero.
   */
  fun getBoolean(k: String): Boolean {
    if (containsKey(k)) {
      val v = super.get(k) as Any

      if (v is String) return v.toString() == "true"

      return if (v is Int) {
        v > 0
      }
      else v as Boolean
    }

    return false
  }

  /**
   * Never returns null: a stored PosObj comes back as is, a stored String is parsed into a new
   * PosObj, and any other value or a missing key gives an empty PosObj, so chained calls such as
   * get("a").getInt("b") still return a value.
   */
  override fun get(k: String): PosObj {
    if (super.containsKey(k)){
      val po = super.get(k)
      if (po is PosObj){
        return po
      } else if (po is String) return PosObj(po)
    }

    return PosObj()
  }

  override fun put(k: String, v: Any): PosObj {
    super.put(k, v)

    return this
  }

  override fun remove(k: String): PosObj {
    super.remove(k)

    return this
  }

  /**
   * Keys are collected first so that entries is not changed while it is being iterated.
   */
  fun removeAll(): PosObj {
    val keys = ArrayList<String>()
    for ((k) in entries) {
      keys.add(k)
    }
    for (s in keys) remove(s)
    return this
  }

  fun empty(): Boolean { return size == 0 }

  fun quote(s: Any): String {
    return JSONObject.quote(s as String)
  }


  fun jsonObject(): JSONObject {
    return JSONObject(toString())
  }

  /**
   * Values are put by reference, so nested PosObj and list values are shared with posObj.
   */
  fun copy(posObj: PosObj): PosObj {
    for ((k, v) in posObj.entries) {
      put(k, v)
    }

    return this
  }

  /**
   * Pretty-prints with an indent of 3 between newlines; on JSONException it logs this object and
   * the error, then prints an empty object.
   */
  fun json(): String {
    var j = JSONObject()

    try {
      j = JSONObject(toString())
    } catch (e: JSONException) {
      Logger.w("PosObj stringify... "+this)
      Logger.w("PosObj err... "+e)
    }

    return "\n" + j.toString(3) + "\n"
  }

  /**
   * These hooks do nothing here but return this, and subclasses may override them.
   */
  open fun update(): PosObj {

    return this
  }

  open fun complete(): PosObj {
    return this
  }

  open fun fold(): PosObj {

    return this
  }

  open fun taxes(): PosObj {

    return this
  }

  open fun upload(): PosObj {

    return this
  }

}
