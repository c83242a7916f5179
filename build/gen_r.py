"""Writes R.java classes from aapt's R.txt.

usage: gen_r.py R.txt OUT_DIR PACKAGES_FILE [libpkg=lib/R.txt ...]
The app's packages (one a line in PACKAGES_FILE) get every symbol, as final constants;
each library package gets the symbols its own R.txt names, with the app's values.
"""
import os
import sys
from collections import OrderedDict


def read(path):
    types = OrderedDict()
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        types.setdefault(rtype, OrderedDict())[name] = (kind, value.strip())
    return types


def write(out, pkg, types, final):
    mod = "public static final " if final else "public static "
    lines = [f"package {pkg};", "", "public final class R {"]
    for rtype, entries in types.items():
        lines.append(f"  public static final class {rtype} {{")
        for name, (kind, value) in entries.items():
            if kind == "int[]":
                lines.append(f"    {mod}int[] {name} = {value.replace('{', '{ ').strip()};")
            else:
                lines.append(f"    {mod}int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    rtxt, out, pkgfile = sys.argv[1:4]
    app = read(rtxt)
    # aapt 1 has no navigation type: the graphs stand in res/xml, and R.navigation names them too
    if "xml" in app:
        app["navigation"] = app["xml"]
    app_pkgs = [l.strip() for l in open(pkgfile) if l.strip() and not l.startswith("#")]
    for pkg in app_pkgs:
        write(out, pkg, app, True)
    libs = OrderedDict()
    for arg in sys.argv[4:]:
        pkg, lib_rtxt = arg.split("=", 1)
        if pkg not in app_pkgs:
            libs.setdefault(pkg, []).append(lib_rtxt)
    for pkg, rtxts in libs.items():
        chosen = OrderedDict()
        for rtype, entries in ((t, e) for r in rtxts for t, e in read(r).items()):
            for name in entries:
                if name in app.get(rtype, {}):
                    chosen.setdefault(rtype, OrderedDict())[name] = app[rtype][name]
        write(out, pkg, chosen, False)


main()
