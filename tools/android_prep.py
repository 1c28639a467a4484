#!/usr/bin/env python3
# usage: android_prep.py unpack|link BASEDIR TARGET APP_PACKAGE ANDROID_ALL_JAR [aapt|aapt2]
# unpack: the files of src/main/java named in sources.txt -> links in target/src-main;
#         AARs -> target/aar-x, their classes -> target/classes, res rewritten for Debian's aapt
# link: resources.ap_ + R.java per package + test_config.properties (see the build notes)
import glob, os, re, shutil, subprocess, sys, zipfile
MODE, basedir, target, app_pkg, android_all = sys.argv[1:6]
TOOL = sys.argv[6] if len(sys.argv) > 6 else 'aapt'
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
if not shutil.which(TOOL) or not os.path.exists(FRAMEWORK):
    sys.exit('android_prep: needs Debian packages aapt and android-framework-res')
J = os.path.join
src_java, app_res, assets = J(basedir, 'src/main/java'), J(basedir, 'src/main/res'), J(basedir, 'src/main/assets')
xdir, out, classes, gen = J(target, 'aar-x'), J(target, 'android'), J(target, 'classes'), J(target, 'generated-sources/aapt')
for d in (xdir, out, classes): os.makedirs(d, exist_ok=True)
def read(p):
    with open(p, encoding='utf-8') as f: return f.read()
def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, 'w', encoding='utf-8') as f: f.write(s)
def run(cmd):
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    noise = re.compile(r"ResourceType W|^warning: Package not found for resource #01|generated id 'android:id/|^\s*$")
    print('\n'.join(l for l in r.stdout.splitlines() if not noise.search(l)), end='')
    if r.returncode:
        write(J(out, 'failed-command.txt'), ' '.join(cmd) + '\n')
        sys.exit('android_prep: %s failed, command in %s/failed-command.txt' % (cmd[0], out))
def build_sources():
    # sources.txt: one glob a line, relative to src/main/java ('**' crosses folders, '#' comments)
    dst = J(target, 'src-main')
    shutil.rmtree(dst, ignore_errors=True)
    picked = set()
    for line in read(J(basedir, 'sources.txt')).splitlines():
        pat = line.split('#')[0].strip()
        if not pat: continue
        hits = [f for f in glob.glob(J(src_java, pat), recursive=True) if os.path.isfile(f)]
        if not hits: sys.exit('android_prep: sources.txt: %s names no file' % pat)
        picked.update(hits)
    for f in picked:
        link = J(dst, os.path.relpath(f, src_java))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(f, link)
    return [f for f in picked if os.path.basename(f) == 'R.java']
if MODE == 'unpack':
    build_sources()
    for aar in sorted(glob.glob(J(target, 'aar', '*.aar'))):
        d = J(xdir, os.path.basename(aar)[:-4])
        if os.path.exists(J(d, '.done')) and os.path.getmtime(J(d, '.done')) > os.path.getmtime(aar): continue
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z: z.extractall(d)
        for jar in [j for j in [J(d, 'classes.jar')] + glob.glob(J(d, 'libs', '*.jar')) if os.path.exists(j)]:
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('/') or n.endswith('module-info.class'): continue
                    if n.startswith('META-INF/services/'):        # ServiceLoader files: append
                        os.makedirs(J(classes, 'META-INF/services'), exist_ok=True)
                        with open(J(classes, n), 'ab') as f: f.write(z.read(n).rstrip(b'\n') + b'\n')
                    elif not n.startswith('META-INF/') or n.endswith('.kotlin_module'):
                        z.extract(n, classes)  # kotlinc finds top-level/extension functions via *.kotlin_module
        # res written by aapt2 of 2020+ -> what Debian's aapt (Android 10) reads
        MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
        files = glob.glob(J(d, 'res', '*', '*.xml'))
        macros = {k: v.strip() for f in files for k, v in MACRO.findall(read(f))}
        def macro(n, depth=0):
            m = re.fullmatch(r'@macro/(\S+)', macros[n])
            return macro(m.group(1), depth + 1) if m and depth < 10 else macros[n]
        def styleable(m):
            seen = set()
            def attr(a):   # aapt: 'Attribute "android:translationX" has already been defined'
                if a.group(1) in seen: return ''
                seen.add(a.group(1))
                return '<attr name="%s"/>' % a.group(1) if a.group(1).startswith('android:') else a.group(0)
            return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, m.group(0))
        for f in files:
            s = t = read(f)
            t = re.sub(r'@macro/([\w.]+)', lambda m: macro(m.group(1)), MACRO.sub('', t))
            if os.path.basename(os.path.dirname(f)).startswith('values'):
                t = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, t, flags=re.S)
            else: t = t.replace('"@id/', '"@+id/')   # aapt: no reference to an id declared further down
            if t != s: write(f, t)
        open(J(d, '.done'), 'w').close()
    # AGP 8 keeps the package in build.gradle (namespace): aapt and Robolectric need it in the manifest
    m = read(J(basedir, 'src/main/AndroidManifest.xml')).replace('${applicationId}', app_pkg)
    if not re.search(r'<manifest\b[^>]*\bpackage=', m):
        m = re.sub(r'<manifest\b', '<manifest package="%s"' % app_pkg, m, count=1)
    write(J(out, 'AndroidManifest.xml'), m)
    sys.exit(0)
# ---- link ---------------------------------------------------------------------------------
libs = []  # (dir, package)
for d in sorted(glob.glob(J(xdir, '*', ''))):
    m = re.search(r'package="([^"]+)"', read(J(d, 'AndroidManifest.xml')))
    libs.append((d.rstrip('/'), m.group(1) if m else None))
lib_res = [J(d, 'res') for d, _ in libs if os.path.isdir(J(d, 'res')) and os.listdir(J(d, 'res'))]
manifest = J(out, 'merged', 'AndroidManifest.xml')      # written by the manifest merger (antrun)
if not os.path.exists(manifest): manifest = J(out, 'AndroidManifest.xml')
def framework_extra():
    # framework res newer than Debian's (API 29) as a 2nd 'android' package, ids from android-all
    apk = J(out, 'framework-extra.apk')
    if os.path.exists(apk) and os.path.getmtime(apk) > os.path.getmtime(android_all): return apk
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = {(m.group(1), m.group(2).replace('.', '_'))
             for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):', dump)}
    vals = {'attr': '<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>',
            'color': '<color name="%s">#0000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
            'string': '<string name="%s">-</string>', 'id': '<item type="id" name="%s"/>',
            'bool': '<bool name="%s">false</bool>', 'integer': '<integer name="%s">0</integer>',
            'array': '<array name="%s"/>', 'drawable': '<drawable name="%s">#0000</drawable>'}
    jh = J(os.environ.get('JAVA_HOME', ''), 'bin', 'javap')
    txt = subprocess.run([jh if os.path.exists(jh) else 'javap', '-cp', android_all, '-constants']
                         + ['android.R$' + t for t in vals], capture_output=True, text=True, check=True).stdout
    body, pub, t = [], [], None
    for line in txt.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        t = m.group(1) if m else t
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and (t, m.group(1)) not in known:
            body.append(vals[t] % m.group(1)); pub.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, m.group(1), int(m.group(2)) & 0xffffffff))
    d = J(out, 'framework-extra')
    write(J(d, 'AndroidManifest.xml'), '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    write(J(d, 'res/values/values.xml'), '<resources>\n' + '\n'.join(body + pub) + '\n</resources>\n')
    run(['aapt', 'package', '-f', '-x', '-M', J(d, 'AndroidManifest.xml'), '-S', J(d, 'res'), '-F', apk])
    return apk
def resource_names(res_dirs):
    names = {}
    for r in res_dirs:
        for f in glob.glob(J(r, '*', '*')):
            kind, base = os.path.basename(os.path.dirname(f)).split('-')[0], os.path.basename(f).split('.')[0]
            if kind != 'values':
                names[(kind, base)] = base
                if f.endswith('.xml'):
                    names.update({('id', i.replace('.', '_')): i for i in re.findall(r'"@\+id/([\w.]+)"', read(f))})
                continue
            for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*)>', read(f)):
                n, ty = re.search(r'\bname="([^"]+)"', attrs), re.search(r'\btype="(\w+)"', attrs)
                if n and tag not in ('declare-styleable', 'public', 'eat-comment'):
                    t = ty.group(1) if tag == 'item' and ty else {'string-array': 'array', 'integer-array': 'array',
                                                                  'enum': 'id', 'flag': 'id'}.get(tag, tag)
                    if t != 'item': names[(t, n.group(1).replace('.', '_'))] = n.group(1)
    return names
# ids fixed by the R.java files in the build: aapt2 -> --stable-ids (aapt -> public.xml, attr must be type 0x01)
r_sources = sorted(J(dp, f) for dp, _, fs in os.walk(J(target, 'src-main')) for f in fs if f == 'R.java')
r_packages = {os.path.relpath(os.path.dirname(os.path.realpath(f)), src_java).replace(os.sep, '.') for f in r_sources}
pinned, pin_args = {}, []
if r_sources:
    names = resource_names([app_res] + lib_res)
    for r_src in r_sources:
        cls = None
        for line in read(r_src).splitlines():
            m = re.search(r'\bclass\s+(\w+)', line)
            cls = m.group(1) if m and m.group(1) != 'R' else cls
            m = re.search(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+)\s*;', line)
            if m and cls and cls != 'styleable':
                if (cls, m.group(1)) in names: pinned[(cls, m.group(1))] = int(m.group(2), 0) & 0xffffffff
                else: print('android_prep: %s/%s of %s names no resource: not pinned' % (cls, m.group(1), r_src))
    if TOOL == 'aapt2':
        write(J(out, 'stable-ids.txt'), ''.join('%s:%s/%s = 0x%08x\n' % (app_pkg, t, names[(t, n)], v)
                                                for (t, n), v in sorted(pinned.items())))
        pin_args = ['--stable-ids', J(out, 'stable-ids.txt')]
    else:
        bad = {(v >> 16) & 0xff for (t, n), v in pinned.items() if t == 'attr'} - {1}
        if bad:
            sys.exit('android_prep: an R.java has attr at type 0x%02x, aapt puts it at 0x01: use -Dandroid.aapt=aapt2' % min(bad))
        # ids made only by @+id in layouts are not defined yet when aapt reads <public>: define them
        lines = ['<item type="id" name="%s"/>' % names[k] for k in sorted(pinned) if k[0] == 'id']
        lines += ['<public type="%s" name="%s" id="0x%08x"/>' % (t, names[(t, n)], v)
                  for (t, n), v in sorted(pinned.items())]
        write(J(out, 'pinned-res/values/public.xml'), '<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
        pin_args = ['-S', J(out, 'pinned-res')]
apk = J(out, 'resources.ap_')
if TOOL == 'aapt2':
    shutil.rmtree(J(out, 'compiled'), ignore_errors=True); os.makedirs(J(out, 'compiled'))
    cmd = ['aapt2', 'link', '-o', apk, '--manifest', manifest, '-I', FRAMEWORK, '-I', framework_extra(),
           '--auto-add-overlay', '--no-version-vectors', '--output-text-symbols', J(out, 'R.txt')]
    for i, r in enumerate(lib_res + [app_res]):      # a later -R overrides: app last
        run(['aapt2', 'compile', '--dir', r, '-o', J(out, 'compiled', '%03d.zip' % i)]); cmd += ['-R', J(out, 'compiled', '%03d.zip' % i)]
else:
    shutil.rmtree(J(out, 'aapt-r'), ignore_errors=True); os.makedirs(J(out, 'aapt-r'))  # R.txt needs -J
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-I', framework_extra(), '-S', app_res]          # the first -S wins
    for r in lib_res: cmd += ['-S', r]
    cmd += ['-J', J(out, 'aapt-r'), '--output-text-symbols', out, '-F', apk]
cmd += pin_args + (['-A', assets] if os.path.isdir(assets) else [])
write(J(out, 'link-command.txt'), ' '.join(cmd) + '\n')
run(cmd)
# R classes from R.txt: the app's gets every symbol, a library's only those of its own R.txt
syms = {(m.group(2), m.group(3)): (m.group(1), m.group(4))
        for m in re.finditer(r'^(int(?:\[\])?) (\w+) (\w+) (.*)$', read(J(out, 'R.txt')), re.M)}
def write_r(pkg, keys):
    bytype = {}
    for t, n in keys:
        if (t, n) in syms:
            bytype.setdefault(t, []).append('    public static final %s %s = %s;' % (syms[(t, n)][0], n, syms[(t, n)][1]))
    body = ['  public static final class %s {\n%s\n  }' % (t, '\n'.join(v)) for t, v in sorted(bytype.items())]
    write(J(gen, *pkg.split('.'), 'R.java'), 'package %s;\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body)))
shutil.rmtree(gen, ignore_errors=True)
wrong = ['%s/%s' % k for k, v in pinned.items() if k in syms and int(syms[k][1], 16) != v]
if wrong: sys.exit('android_prep: %d ids differ from the R.java files, e.g. %s' % (len(wrong), wrong[:5]))
print('android_prep: %d ids pinned to %s' % (len(pinned), ', '.join(r_sources) or 'nothing'))
write_r(app_pkg, list(syms))
done = {app_pkg}
for d, pkg in libs:
    rtxt = J(d, 'R.txt')
    if pkg and pkg not in done and pkg not in r_packages and os.path.exists(rtxt) and os.path.getsize(rtxt):
        done.add(pkg)
        write_r(pkg, re.findall(r'^int(?:\[\])? (\w+) (\w+) ', read(rtxt), re.M))
write(J(target, 'test-classes/com/android/tools/test_config.properties'),
      'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
      % (apk, manifest, assets, app_pkg))
print('android_prep: %s, %d AARs, %d R classes, %s' % (TOOL, len(libs), len(done), apk))
